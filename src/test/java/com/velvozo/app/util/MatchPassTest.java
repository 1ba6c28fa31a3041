/*
 * Checks MatchPass.isMatch on passwords and VerifyUtil.isMobilePhone on phone numbers, including
 * null and empty input.
 */
package com.velvozo.app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalrivo.aframework.utils.VerifyUtil;

import org.junit.Test;

public class MatchPassTest {

    @Test
    public void passwordAndMobilePhoneRules() {
        assertTrue(MatchPass.isMatch("abcd1234"));
        assertTrue(MatchPass.isMatch("A1b2C3d4e5f6g7h8"));
        assertFalse(MatchPass.isMatch("abcdefgh"));
        assertFalse(MatchPass.isMatch("12345678"));
        assertFalse(MatchPass.isMatch("abcd_1234"));
        // Length bounds: 8 and 16 characters pass, 7 and 17 fail; letters only, digits only or an
        // underscore also fail.
        assertFalse(MatchPass.isMatch("abc1234"));
        assertFalse(MatchPass.isMatch("A1b2C3d4e5f6g7h8i"));

        assertTrue(VerifyUtil.isMobilePhone("13800000001"));
        assertFalse(VerifyUtil.isMobilePhone("23800000001"));
        // Ten digits, or a letter among eleven characters, are refused just as a leading 2 is.
        assertFalse(VerifyUtil.isMobilePhone("1380000000"));
        assertFalse(VerifyUtil.isMobilePhone("1380000000a"));
        assertFalse(VerifyUtil.isMobilePhone(""));
        assertFalse(VerifyUtil.isMobilePhone(null));
    }
}
