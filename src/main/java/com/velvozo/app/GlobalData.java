/*
 * Holds process-wide static state: preference keys, server action codes, groups of int and string
 * constants, and the service URLs, signature, login status, device and app details that Load fills
 * in. MyApplication calls Load once at startup, right after PreferencesUtil.init. Load picks the
 * main URL by AppConfig.debug, reads the saved sign and service URLs, marks the user logged out,
 * then runs the two nested loaders. Other code reads and writes these static fields directly, so
 * their values are shared by the whole process.
 */
package com.velvozo.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.zalrivo.aframework.utils.TextUtil;
import com.velvozo.app.bean.login.UserInfoBean;
import com.velvozo.app.util.PreferencesUtil;

public class GlobalData {
	public final static String USER_LOGIN_STATUS = "user_login_status";
	public final static String DATABASE_NAME = "x315.db";
	/**
	 * These preference keys are the ones Load reads back for the sign and the two service URLs.
	 */
	public final static String SERVICE_SIGN = "service_sign";
	public final static String BUSINESS_SERVICE_URL = "business_service_url";
	public final static String RESOURCE_SERVICE_URL = "resource_service_url";
	public final static String REFRESH_ACTION = "com.velvozo.app.REFRESH_SUCCESS";
	public final static String REFRESH_PARAMS = "refresh_params";
	public final static String LOCAL_TEMP_DIR = "/temp_velvozo/";
	public final static String X315_TEMP_IMAGE = "x315_temp.png";
	public final static String USER_ID = "user_id";
	public final static String USER_NAME = "user_name";
	public final static String USER_PASSWORD = "user_password";
	public final static String MESSAGE_COUNT_STATUS = "count_status";
	public final static String MESSAGE_COUNT = "message_count";
	public final static int PHONE_NUM_LENGTH = 11;
	public final static int DEFAULT_PAGE_SIZE = 20;
	/**
	 * Paging starts at 1, not 0, and pages hold 20 items by default.
	 */
	public final static int PAGE_START = 1;

	public static boolean initStatus = false;

	/**
	 * Stays null until Load runs; the business and resource URLs and the sign hold whatever
	 * PreferencesUtil returns for keys never saved.
	 */
	public static String mainServiceUrl;
	public static String businessServiceUrl;
	public static String resourceServiceUrl;
	public static String serviceSign;
	/**
	 * Holds a UserLoginStatus value; Load sets it to LOGIN_OUT each time it runs, without reading
	 * the USER_LOGIN_STATUS key.
	 */
	public static int loginStatus;
	public static String deviceId;
	/**
	 * Fixed at "1"; neither loader changes it.
	 */
	public static String osType = "1";
	public static String osVersion;
	public static String deviceModel;
	public static String COMP_ID;
	/**
	 * Included with deviceId in the crash report text built by MyApplication.beforeProcess.
	 */
	public static String userId;
	public static String update_url;
	public static UserInfoBean userInfo;

	public static class DeviceInfo {
		@SuppressWarnings("deprecation")
		static void load(Context mContext) {
			// getDeviceId is deprecated, hence the suppression, and can return null when no id is
			// available, which the check below covers.
			TelephonyManager mTelephonyMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = mTelephonyMgr.getDeviceId();
			if(TextUtil.isEmpty(deviceId)){
				// The hardware serial is the fallback when the telephony id is empty.
				deviceId = Build.SERIAL;
			}
			// Strips an "Android " prefix if present; a plain API-level string such as "23" passes
			// through unchanged.
			osVersion = Build.VERSION.SDK.replace("Android ", "");
			deviceModel = Build.MODEL;
		}
	}
	
	public static class AppInfo {
		public static int verCode;
		public static String verName;
		public static String packageName;
		public static String appId;
		
		static void load(Context mContext){
			PackageManager packageManager = mContext.getPackageManager();
			PackageInfo packInfo = null;
			try {
				// Flags 0 asks only for basic package info, which is enough for version code,
				// version name and package name.
				packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			verCode = packInfo.versionCode;
			verName = packInfo.versionName;
			packageName = packInfo.packageName;
			// app_id comes from string resources, not from the package manager.
			appId = mContext.getResources().getString(R.string.app_id);
		}
	}

	public interface RefreshParams {
		int REFRESH_LOGIN_IN = 257;
		int REFRESH_LOGIN_OUT = 258;
		int REFRESH_CHANGE_PHONE = 259;
		int REFRESH_CONCERN = 260;
	}

	public interface UserLoginStatus {
		int LOGIN_IN = 1;
		int LOGIN_OUT = 2;
	}

	public interface UserPicture {
		int COMMON_ICON = 0;
	}

	public interface AuthCodeStatus {
		int STATUS_OK = 0;
		int STATUS_NOT_EXIST = 1;
		int STATUS_EXIST = 2;
	}

	public interface AuthCodeSendMode {
		int REGIST = 0;
		int FINDPWD = 1;
		int CHANGEPHONE = 2;
	}

	public interface MoreData {
		int HAVE = 1;
		int NO = 0;
	}

	public static class Service {
		/**
		 * Action codes are strings, so leading zeros as in "000" and "001" are kept.
		 */
		public static final String INDEX_ACTION = "000";
		public static final String LOGIN_ACTION = "001";
		public static final String REG_ACTION = "002";
		public static final String RESET_PASSWORD_ACTION = "003";
		public static final String CHECK_PHONE_ACTION = "008";
		public static final String CHANGE_PHONE_ACTION = "104";
		public static final String UPDATE_INFO_ACTION = "103";
		public static final String SEND_AUTH_CODE_ACTION = "005";
		public static final String FEED_BACK_ACTION = "007";
		public static final String GET_CONCERN_ACTION = "105";
		public static final String CHECK_MESSAGE_ACTION = "106";
		public static final String GET_MESSAGE_LIST_ACTION = "107";
		public static final String CHANGE_MESSAGE_STATUS_ACTION = "108";
		public static final String GET_BILL_LIST_ACTION = "109";
		public static final String CHECK_UPDATE_ACTION = "006";

		public static final String HOT_SEARCH_ACTION = "200";
		public static final String ORG_SEARCH_ACTION = "201";
		public static final String ORG_QUICK_SEARCH_ACTION = "202";
		public static final String ORG_BASE_INFO_ACTION = "300";
		public static final String ORG_DETAIL_INFO_ACTION = "301";
		public static final String ORG_CONCERN_ACTION = "304";

		public static final String ORG_ADJUDICATION_ACTION = "307";
		public static final String ORG_ANNUAL_ITEM_ACTION = "308";
	}

	public interface CheckStatus {
		//UNKNOWN,UNREGISTERED,REGISTERED
		int UNKNOWN = -1;
		int UNREGISTERED = 0;
		int REGISTERED = 1;
	}

	public interface CompInfoType {
		public String BASE_INFO = "basic";   //基本信息
		public String MAIN_PERSON = "manager";    //主要成员
		public String BRANCH = "adjunctive";    //分支机构
		public String EQUITY = "equity";   //股权结构
		public String ANNUAL = "annual";  //年报
		public String TRADE_MARK = "trademark"; //商标
		public String PATENT = "patent"; //专利
		public String OUTBOUND_INVESTMENT = "outbound"; //对外投资
		public String SPOT_CHECK = "inspection"; //抽查检查
		public String ENFORCE_PERSON = "enforce";  //执行人信息
		public String UNCREDIT_ENFORCE = "uncredit"; //失信信息
		public String OPERATING_ANOMALIES = "abnormity";  //经营异常
		public String WEBSITE_INFO = "website";  //网站信息
		public String COPYRIGHT = "copyright"; //文字作品著作权
		public String NEWS = "news";  //新闻信息
		public String RECRUITMENT = "recruitment";  //招聘信息
		public String LEGAL_NOTICE = "notice";
		public String ADJUDICATION_INFO = "adjudication";   //裁判文书
		/**
		 * Shares the value "basic" with BASE_INFO, so the string alone cannot tell the two apart.
		 */
		public String REG_INFO = "basic";
		public String REG_MODIFY_BEAN = "modify";
	}

	public interface AnnualReportType {
		public String BASE_INFO = "report_base";
		public String SHARE_HOLDER_INFO = "report_shareholder";
		public String WEBSITE_INFO = "report_website";
		public String ALTERATION_INFO = "report_alteration";
		public String GUARANTEE_INFO = "report_guarantee";
		public String INVEST_ABORD = "enterprise_invest";    //年报的 对外投资
		public String INDUSTRY_STATUS = "industry_status";
	}

	/**
	 * 图片拍照||相册||裁剪
	 */
	public  interface RequestCodeCamera {
		/**
		 * The three codes must differ so that camera, album and crop results can be told apart.
		 */
		public int REQUEST_CODE_CAMERA = 9101;
		public int REQUEST_CODE_ALBUM = 9102;
		public int REQUEST_CODE_CUT = 9103;
	}

	/**
	 * Order matters: the URL is chosen first, the sign and the service URLs that the last 000 kept
	 * are read from preferences, the status is reset, and then device and app info are loaded.
	 */
	public static void Load(Context mContext) {
		// AppConfig.debug is false by default, so the release main_service_url resource is used
		// unless the flag is set before Load.
		if(AppConfig.debug){
			mainServiceUrl = mContext.getResources().getString(R.string.main_service_url_debug);
		}else{
			mainServiceUrl = mContext.getResources().getString(R.string.main_service_url);
		}

		serviceSign = PreferencesUtil.getString(SERVICE_SIGN);
		businessServiceUrl = PreferencesUtil.getString(BUSINESS_SERVICE_URL);
		resourceServiceUrl = PreferencesUtil.getString(RESOURCE_SERVICE_URL);
		loginStatus = UserLoginStatus.LOGIN_OUT;

		DeviceInfo.load(mContext);
		// Runs last, so the version fields keep their defaults, 0 and null, until this call.
		AppInfo.load(mContext);
	}
}
