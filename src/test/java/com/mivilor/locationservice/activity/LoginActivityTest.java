package com.mivilor.locationservice.activity;

import com.mivilor.locationservice.ServerTest;
import com.mivilor.locationservice.dragger.UserRepository;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class LoginActivityTest extends ServerTest {

    @Test
    public void passwordLoginSavesTheUserAndOpensHome() throws Exception {
        MainActivity main = logIn("13800000001", "abc12345");
        assertNotNull(main);
        assertEquals("13800000001", new UserRepository().getLoginUser(RuntimeEnvironment.getApplication()).getPhone());
        assertNotNull(UserRepository.getTokenMessage(RuntimeEnvironment.getApplication()));
    }
}
