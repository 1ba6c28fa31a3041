/*
 * Checks that LoginDao.index fills the static GlobalData sign and service URLs and copies them
 * into PreferencesUtil, and that with the server stopped it returns false and reports a network
 * error.
 */
package com.velvozo.app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvozo.app.GlobalData;
import com.velvozo.app.ServerTestBase;
import com.velvozo.app.util.PreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginDaoIndexTest extends ServerTestBase {

    @Test
    public void indexKeepsSignAndUrls() {
        LoginDao dao = new LoginDao(RuntimeEnvironment.getApplication());
        assertTrue(dao.index());
        assertTrue(GlobalData.initStatus);
        assertEquals(32, GlobalData.serviceSign.length());
        assertEquals(server.serviceUrl(), GlobalData.businessServiceUrl);
        assertTrue(GlobalData.resourceServiceUrl.endsWith("/resource"));
        // Each GlobalData value must equal the one stored under its preference key, so memory and
        // preferences hold the same state.
        assertEquals(GlobalData.serviceSign, PreferencesUtil.getString(GlobalData.SERVICE_SIGN));
        assertEquals(GlobalData.businessServiceUrl, PreferencesUtil.getString(GlobalData.BUSINESS_SERVICE_URL));
        assertEquals(GlobalData.resourceServiceUrl, PreferencesUtil.getString(GlobalData.RESOURCE_SERVICE_URL));
    }

    @Test
    public void stoppedServerLeavesInitStatusFalse() {
        server.stop();
        LoginDao dao = new LoginDao(RuntimeEnvironment.getApplication());
        assertFalse(dao.index());
        assertFalse(GlobalData.initStatus);
        assertEquals(DaoStatus.NETWORK_ERROR, dao.getStatus());
        // -9 is also the code ResultParser gives a body that is not JSON, as FrameworkTest checks.
        assertEquals(-9, dao.getResultCode());
    }
}
