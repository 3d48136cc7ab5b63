package com.mivilor.locationservice.dragger;

import android.content.Context;

import com.mivilor.locationservice.result.LoginUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {

    @Test
    public void savesReadsAndClearsTheLoginUserAndToken() {
        Context context = RuntimeEnvironment.getApplication();
        UserRepository repository = new UserRepository();
        assertNull(repository.getLoginUser(context));

        LoginUser user = new LoginUser();
        user.setUserId("7");
        user.setNickname("骑手");
        user.setManagerFlag("1");
        user.setSocialLogin(true);
        repository.saveLoginUser(context, user);
        UserRepository.saveTokenMessage(context, "token-1");

        LoginUser read = repository.getLoginUser(context);
        assertEquals("7", read.getUserId());
        assertEquals("骑手", read.getNickname());
        assertEquals("1", read.getManagerFlag());
        assertTrue(read.isSocialLogin());
        assertEquals("token-1", UserRepository.getTokenMessage(context));

        repository.clearLogin(context);
        assertNull(repository.getLoginUser(context));
        assertEquals("", UserRepository.getTokenMessage(context));
    }
}
