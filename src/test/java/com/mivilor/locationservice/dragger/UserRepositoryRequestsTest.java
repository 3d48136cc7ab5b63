package com.mivilor.locationservice.dragger;

import android.content.Context;

import com.mivilor.locationservice.ServerTest;
import com.mivilor.locationservice.application.DIApplication;
import com.mivilor.locationservice.dragger.moduel.UserModule;
import com.mivilor.locationservice.dragger.moduel.UserModule_ProvideUCenterServiceFactory;
import com.mivilor.locationservice.dragger.moduel.UserModule_ProvideUserRepositoryFactory;
import com.mivilor.locationservice.result.AdministratorListResult;
import com.mivilor.locationservice.result.AlarmCenterResult;
import com.mivilor.locationservice.result.DevicelistResult;
import com.mivilor.locationservice.result.LoginResult;
import com.mivilor.locationservice.result.LoginUser;
import com.mivilor.locationservice.result.MessageCenterResult;
import com.mivilor.locationservice.result.QueryTrajectoryResult;
import com.mivilor.locationservice.result.RechargeListResult;
import com.mivilor.locationservice.result.SignResult;
import com.mivilor.locationservice.result.TripOrderDetailResult;
import com.mivilor.locationservice.result.TripResult;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The requests of the app's own UserRepository (built as the components build it, on the Retrofit
 * of ApiServiceModule) against the stand-in server, one test per group of endpoints.
 */
public class UserRepositoryRequestsTest extends ServerTest {
    private Context context;
    private UserRepository repository;

    @Before
    public void buildRepository() {
        DIApplication app = (DIApplication) RuntimeEnvironment.getApplication();
        context = app;
        final Retrofit retrofit = app.getApplicationComponent().getRetrofit();
        UserModule module = new UserModule();
        repository = UserModule_ProvideUserRepositoryFactory.create(module,
                UserModule_ProvideUCenterServiceFactory.create(module, () -> retrofit)).get();
    }

    /** Logs in by password, stores the token as the app does and returns the user id. */
    private String logInAs(String mobile, String password) throws Exception {
        LoginResult login = repository.login(mobile, password).execute().body();
        assertEquals(0, login.getResult());
        UserRepository.saveTokenMessage(context, login.getData().getToken());
        return login.getData().getUserId();
    }

    private String token() {
        return UserRepository.getTokenMessage(context);
    }

    @Test
    public void account() throws Exception {
        String mobile = "13800000077";
        assertEquals(0, repository.requestMobileCode(mobile, "01").execute().body().getResult());
        assertEquals(0, repository.register(mobile, "pass1234", server.smsCode(mobile)).execute().body().getResult());
        String userId = logInAs(mobile, "pass1234");

        assertEquals(0, repository.requestMobileCode(mobile, "02").execute().body().getResult());
        LoginResult byCode = repository.findPassword(mobile, server.smsCode(mobile)).execute().body();
        assertEquals(userId, byCode.getData().getUserId());
        UserRepository.saveTokenMessage(context, byCode.getData().getToken());
        assertEquals(0, repository.alertPassword(userId, "new5678").execute().body().getResult());
        assertEquals(userId, logInAs(mobile, "new5678"));

        assertEquals(0, repository.alterNickname(userId, "小明").execute().body().getResult());
        assertEquals(0, repository.alterGender(userId, 2).execute().body().getResult());
        File jpg = File.createTempFile("avatar", ".jpg");
        Files.write(jpg.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        assertEquals(0, repository.uploadAvatar(userId, jpg).execute().body().getResult());
        String newMobile = "13800000078";
        repository.requestMobileCode(newMobile, "03").execute();
        assertEquals(0, repository.alterMobile(userId, newMobile, server.smsCode(newMobile)).execute().body().getResult());

        LoginUser info = repository.requestUserInfo(userId, token()).execute().body().getData();
        assertEquals(newMobile, info.getPhone());
        assertEquals("小明", info.getNickname());
        assertEquals("2", info.getSex());
        assertEquals("0", info.getManagerFlag());
        assertTrue(info.getPortrait().endsWith("/avatar/" + userId));

        LoginResult social = repository.socialLogin("QQ", "openid-1", "QQ用户", 1).execute().body();
        LoginUser socialUser = repository.requestUserInfo(social.getData().getUserId(), social.getData().getToken())
                .execute().body().getData();
        assertEquals("QQ用户", socialUser.getNickname());
        assertTrue(socialUser.isSocialLogin());
        assertEquals(social.getData().getUserId(),
                repository.socialLogin("QQ", "openid-1", "QQ用户", 1).execute().body().getData().getUserId());
    }

    @Test
    public void devices() throws Exception {
        String userId = logInAs("13800000001", "abc12345");
        assertEquals(0, repository.addDevice(userId, "二号", "860000000000002", "654321", "白色").execute().body().getResult());
        assertEquals(0, repository.alterDevice(userId, "d2", "通勤车", "黑色", false).execute().body().getResult());

        DevicelistResult.UserLinkEqmtListOut[] list = repository.getDeviceList(userId, token()).execute().body()
                .getData().getUserLinkEquipments();
        assertEquals(2, list.length);
        assertEquals("860000000000001", list[0].getImei());
        assertEquals("我的电动车", list[0].getName());
        assertEquals("A", list[0].getStatus());
        assertEquals("通勤车", list[1].getName());
        assertEquals("黑色", list[1].getNote());

        assertEquals(1, repository.simLife(userId, "d1").execute().body().getData().getType());
        assertEquals("2027-12-31", com.mivilor.locationservice.utils.Utils.formatTimeDay(
                repository.simLife(userId, "d1").execute().body().getData().getDate()));
        assertEquals("31.230416", repository.getEquipmentPosition(userId, "d1", token()).execute().body().getData().getLat());
        assertEquals(80, repository.bicycleBatteryMileage(userId, "d1").execute().body().getData().getBattery());
        assertEquals("42500", repository.bicycleBatteryMileage(userId, "d1").execute().body().getData().getMileage());
        assertEquals(0, repository.searchBicycle(userId, "d1").execute().body().getResult());
        assertEquals(0, repository.alterPassword(userId, "d1", "123456", "888888").execute().body().getResult());
        assertEquals(0, repository.removeDevice(userId, "d2").execute().body().getResult());
        assertEquals(1, repository.getDeviceList(userId, token()).execute().body().getData().getUserLinkEquipments().length);
    }

    @Test
    public void riding() throws Exception {
        String userId = logInAs("13800000001", "abc12345");
        int trips = Integer.parseInt(repository.requestOrderList(userId, 1).execute().body().getData().getCount());
        assertEquals("", repository.getCurrentOrder(userId, "d1", token()).execute().body().getData().getRouteId());
        String routeId = repository.unlock(userId, "d1", token()).execute().body().getData().getRouteId();
        assertEquals(routeId, repository.getCurrentOrder(userId, "d1", token()).execute().body().getData().getRouteId());
        assertEquals("B", repository.getDeviceList(userId, token()).execute().body().getData().getUserLinkEquipments()[0].getStatus());
        assertEquals(0, repository.lock(userId, routeId).execute().body().getResult());
        assertEquals("", repository.getCurrentOrder(userId, "d1", token()).execute().body().getData().getRouteId());

        TripResult page = repository.requestOrderList(userId, 1).execute().body().getData();
        assertEquals(String.valueOf(trips + 1), page.getCount());
        assertEquals(Math.min(10, trips + 1), page.getList().length);
        assertEquals(routeId, page.getList()[0].getId());
        assertEquals("r1", page.getList()[2].getId());
        assertEquals("121.473701", page.getList()[2].getStPoint()[0]);

        TripOrderDetailResult detail = repository.requestOrderDetailList(userId, "r1").execute().body().getData();
        assertEquals("860000000000001", detail.getImei());
        assertEquals("我的电动车", detail.getName());
        assertEquals(1800, detail.getDuration());
        assertTrue(Integer.parseInt(detail.getDistance()) > 2000);
        assertTrue(Double.parseDouble(detail.getSpeed()) > 4);
    }

    @Test
    public void other() throws Exception {
        String userId = logInAs("13800000001", "abc12345");
        AlarmCenterResult alarms = repository.getAlarmList(userId, 1).execute().body().getData();
        assertEquals("2", alarms.getCount());
        assertEquals("02", alarms.getList()[0].getType());
        assertEquals("我的电动车", alarms.getList()[0].getName());
        MessageCenterResult messages = repository.requestMessages(userId, 1).execute().body().getData();
        assertEquals("3", messages.getCount());
        assertTrue(messages.getList()[0].getUrl().endsWith("/message/m3.html"));
        assertTrue(repository.registrationAgreement("01").execute().body().getData().getUrl().endsWith("/agreement/01.html"));
        assertEquals(0, repository.customerFeedback(userId, "定位很准").execute().body().getResult());
        RechargeListResult.RechargeDetail[] plans = repository.getRechargeList().execute().body().getData().getRechargeDetails();
        assertEquals(3, plans.length);
        assertEquals(12, plans[2].getMonths());
        assertEquals(9900, plans[2].getPrice());
        SignResult wx = repository.getSign(userId, "d1", "WX", "3", "T1001", "1").execute().body().getData();
        assertNotNull(wx.getPrePayId());
        assertNotNull(wx.getSign());
        assertTrue(repository.getSign(userId, "d1", "ZFB", "12", "T1002", "1").execute().body().getData()
                .getParameters().contains("T1002"));

        String adminId = logInAs("13900000009", "admin888");
        assertEquals("5", repository.getAdministratorList(adminId, 1, "").execute().body().getData().getCount());
        AdministratorListResult.AdminListMessage[] found = repository.getAdministratorList(adminId, 1, "860000000000004")
                .execute().body().getData().getAdminListMessages();
        assertEquals("d4", found[0].getId());
        assertEquals("0", found[0].getCare());
        assertEquals(0, repository.isCareDevice(adminId, "d4", "1").execute().body().getResult());
        assertEquals(0, repository.alterDevice(adminId, "d4", "巡检车", "仓库二", true).execute().body().getResult());
        AdministratorListResult followed = repository.getFollowList(adminId, 1, "").execute().body().getData();
        assertEquals("2", followed.getCount());
        assertEquals("巡检车", followed.getAdminListMessages()[1].getName());

        // d3 stands 15 minutes at one place between 09:10 and 09:35 (Beijing time, 2026-12-03)
        QueryTrajectoryResult.QueryTrajectoryList[] points = repository.queryTrajectory(adminId, "d3",
                "1796259600", "1796263200").execute().body().getData().getQueryTrajectoryLists();
        assertEquals(4, points.length);
        assertEquals("1500", points[1].getT());
    }

    @Test
    public void errorCodesThePresentersBranchOn() throws Exception {
        assertEquals(1004, repository.login("13800000001", "wrong").execute().body().getResult());
        assertEquals(2003, repository.register("13800000001", "pass1234", "000000").execute().body().getResult());
        assertEquals(2004, repository.register("13800000055", "pass1234", "000000").execute().body().getResult());
        assertEquals(4004, repository.findPassword("13800000055", "000000").execute().body().getResult());

        String userId = logInAs("13800000001", "abc12345");
        assertEquals(11003, repository.addDevice(userId, "", "860000000000002", "000000", "").execute().body().getResult());
        assertEquals(11007, repository.addDevice(userId, "", "860000000000003", "111111", "").execute().body().getResult());
        assertEquals(28004, repository.alterPassword(userId, "d1", "000000", "888888").execute().body().getResult());

        String oldToken = token();
        logInAs("13800000001", "abc12345");
        assertEquals(-5, repository.getDeviceList(userId, oldToken).execute().body().getResult());
    }
}
