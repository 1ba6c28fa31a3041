/*
 * Checks which code LoginDao.sendAuthCode returns for each phone and check mode, then registers
 * with codes the test server issued: a mode 2 code is refused, a mode 0 code serves one
 * registration, and after that the phone gets code 2 in mode 0.
 */
package com.velvozo.app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvozo.app.ServerTestBase;
import com.velvozo.app.bean.login.AuthCodeIn;
import com.velvozo.app.bean.login.RegistIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginDaoAuthCodeTest extends ServerTestBase {

    /**
     * Each call uses a new LoginDao, so the returned code comes from this request alone.
     */
    private int send(String phone, int mode) {
        AuthCodeIn params = new AuthCodeIn();
        params.setPhone(phone);
        params.setCheckMode(mode);
        return new LoginDao(RuntimeEnvironment.getApplication()).sendAuthCode(params);
    }

    /**
     * Returns the dao so the caller can read its status and message; the fixed password passes
     * MatchPass.isMatch, as MatchPassTest checks.
     */
    private LoginDao register(String phone, String authCode) {
        RegistIn params = new RegistIn();
        params.setPhone(phone);
        params.setPassword("abcd1234");
        params.setAuthCode(authCode);
        LoginDao dao = new LoginDao(RuntimeEnvironment.getApplication());
        dao.register(params);
        return dao;
    }

    @Test
    public void codesAreRefusedWhereTheModeDoesNotFitAndServeOnce() {
        assertEquals(2, send("13800000001", 0));
        assertEquals(3, send("13900000005", 1));
        assertEquals(4, send("13800000001", 2));
        assertEquals(1, send("1390000000", 0));

        assertEquals(0, send("13900000005", 2));
        // The issued code is read back from the server's auth_codes object, keyed by phone and
        // mode joined with a slash.
        String changePhoneCode = server.object("auth_codes").getString("13900000005/2");
        LoginDao refused = register("13900000005", changePhoneCode);
        assertEquals(DaoStatus.OPREATION_FAILD, refused.getStatus());
        assertEquals("验证码错误", refused.getMessage());

        assertEquals(0, send("13900000005", 0));
        String code = server.object("auth_codes").getString("13900000005/0");
        assertTrue(register("13900000005", code).isSuccess());
        assertFalse(register("13900000005", code).isSuccess());
        assertEquals(2, send("13900000005", 0));
    }
}
