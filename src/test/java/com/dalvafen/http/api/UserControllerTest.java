/*
 * Exercises the account calls that the person screens make through UserController against the
 * cloud's rules. Each call fills an Answer through a callback, and idle() runs the main thread so
 * the answer is set before it is read. One test covers a password change, which must name the
 * right old password. The other covers binding a phone, which needs the code sent to that number;
 * once bound, the number cannot be claimed by another account.
 */
package com.dalvafen.http.api;

import static com.generalcomp.yunshiyun.Screens.cloudLogin;
import static com.generalcomp.yunshiyun.Screens.idle;
import static com.generalcomp.yunshiyun.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.share.ShareQRCodeInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.generalcomp.yunshiyun.Screens.Answer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The account rules of the cloud that the person screens rely on, through the calls they make.
 */
@RunWith(RobolectricTestRunner.class)
public class UserControllerTest {

    /**
     * The controller comes from the shared OpenAPIManager instance, so both tests talk to the same
     * cloud state.
     */
    private final UserController mUser = OpenAPIManager.getInstance().getUserController();

    /** The answer, once the main thread has run it. */
    private static <T> Answer<T> await(Answer<T> answer) {
        // Runs the queued main-thread work, so the callback has filled code and body before the
        // caller reads them.
        idle();
        return answer;
    }

    @Test
    public void passwordChangeNeedsTheOldPassword() {
        // signIn gives the session token that every call in this test passes.
        String token = signIn("ann@example.com", "secret1");

        Answer<LoginUserInfo> refused = new Answer<>();
        mUser.modifyPasswordByOld(token, "wrong1", "newpass1", LoginUserInfo.class, refused);
        // refused: answered 1 with the error in the body, as InputNewPasswordActivity reads it
        assertEquals(Integer.valueOf(1), await(refused).code);
        assertEquals(VRCamOpenApi.ERROR_PASSWORD, refused.body.getError());
        // Logging in with the old password still gives 1, so the refused change left the password
        // as it was.
        assertEquals(1, cloudLogin("ann@example.com", "secret1"));

        Answer<LoginUserInfo> accepted = new Answer<>();
        mUser.modifyPasswordByOld(token, "secret1", "newpass1", LoginUserInfo.class, accepted);
        // A successful change answers with no body.
        assertNull(await(accepted).body);
        // After the change, the old password gets -2 and the new one 1.
        assertEquals(-2, cloudLogin("ann@example.com", "secret1"));
        assertEquals(1, cloudLogin("ann@example.com", "newpass1"));
    }

    @Test
    public void bindPhoneChecksTheCodeSentToIt() {
        String token = signIn("bob@example.com", "secret2");
        Answer<ShareQRCodeInfo> sent = new Answer<>();
        mUser.sendVerify4BindPhone(token, "13800000001", ShareQRCodeInfo.class, sent);
        String verifyToken = await(sent).body.getToken();
        assertNotNull(verifyToken);
        // The code that was sent is read back from the cloud API class's record for that number.
        String code = VRCamOpenApi.getInstance().getLastVerifyCode("13800000001");
        // Chooses a code that surely differs from the sent one: if the sent code were "000000",
        // "000001" is used.
        String wrong = code.equals("000000") ? "000001" : "000000";

        Answer<BaseInfo> refused = new Answer<>();
        mUser.phoneOperation(token, verifyToken, wrong, true, BaseInfo.class, refused);
        // A wrong code gets -2 with the verify-code error, yet the same verify token still binds
        // with the right code just after.
        assertEquals(Integer.valueOf(-2), await(refused).code);
        assertEquals(VRCamOpenApi.ERROR_VERIFY_CODE, refused.body.getError());

        Answer<BaseInfo> bound = new Answer<>();
        mUser.phoneOperation(token, verifyToken, code, true, BaseInfo.class, bound);
        assertEquals(Integer.valueOf(1), await(bound).code);

        // the phone is now taken: another account cannot have a code sent for it
        String other = signIn("cat@example.com", "secret3");
        Answer<ShareQRCodeInfo> taken = new Answer<>();
        mUser.sendVerify4BindPhone(other, "13800000001", ShareQRCodeInfo.class, taken);
        // The refusal comes in the body's error, checked on its own without the answer's code.
        assertEquals(VRCamOpenApi.ERROR_PHONE_BOUND, await(taken).body.getError());
    }
}
