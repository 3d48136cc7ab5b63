/*
 * Receives JPush broadcasts and, for a pushed notification, replaces what the SDK shows with a
 * notification built here. onReceive switches on the intent action: registration ids, custom
 * messages and notification taps are only logged, while a received notification first clears the
 * notifications JPush has shown and then goes to receivingNotification. That method parses the
 * push's JSON extras into a MessageAction and uses its action field to choose which activity the
 * notification opens. show posts a fixed-title notification that opens EquipmentDetailActivity.
 * Both posting paths replace the shared builder field before using it, so it carries nothing from
 * one call to the next.
 */
package com.mivilor.locationservice.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.activity.AlarmCenterActivity;
import com.mivilor.locationservice.activity.EquipmentDetailActivity;
import com.mivilor.locationservice.activity.MainActivity;
import com.mivilor.locationservice.activity.MessageDetailActivity;
import com.mivilor.locationservice.application.DIApplication;
import com.mivilor.locationservice.result.MessageAction;

public class MessageReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    private NotificationCompat.Builder builder;


    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();

        // The constant is the receiver of equals, so a null action matches no branch and falls
        // through to the final log as "Unhandled intent - null".
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {// 自定义消息不会展示在通知栏，完全要开发者写代码去处理

            Log.e(TAG, "收到了自定义消息。消息内容是：" + bundle.getString(JPushInterface.EXTRA_MESSAGE));

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {//在这里可以做些统计，或者做些其他工作
            // Clearing comes first, so this push ends up shown only as the notification
            // receivingNotification builds, or not at all if that method posts nothing.
            JPushInterface.clearAllNotifications(context);
            receivingNotification(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.e(TAG, "用户点击打开了通知");
        } else {
            Log.e(TAG, "Unhandled intent - " + intent.getAction());
        }
    }


    private void receivingNotification(Context ctx, Bundle bundle) {
        if (bundle != null) {
            // EXTRA_EXTRA carries the push's custom JSON; when it is absent the string is null,
            // Gson returns null for it, and the notification opens MainActivity.
            String alertBundle = bundle.getString(JPushInterface.EXTRA_EXTRA);
            String message = bundle.getString(JPushInterface.EXTRA_ALERT);
            String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);//通知栏标题
            Gson gson = new Gson();
            final MessageAction alert = gson.fromJson(alertBundle, MessageAction.class);
            // Both the alert text and the title must be present; if either is missing nothing is
            // posted, and the JPush notification has already been cleared above.
            if (message != null && title != null) {//通知栏
                //点击跳转到app
                Bitmap bitmaps = BitmapFactory.decodeResource(ctx.getResources(),
                        R.mipmap.new_icon192);

                builder = new NotificationCompat.Builder(ctx);
                // DEFAULT_ALL turns on the default sound, vibration and lights together.
                builder.setSmallIcon(R.mipmap.new_icon192).setDefaults(
                        Notification.DEFAULT_ALL).setLargeIcon(bitmaps);
                builder.setContentTitle(title);
                builder.setContentText(message);
                builder.setNumber(0);
                // Auto-cancel removes the notification once it is tapped.
                builder.setAutoCancel(true);
                // The notification id is also the request code of the intents with extras, so each
                // notification keeps its own extras.
                int times = (int) SystemClock.currentThreadTimeMillis();
                if (alert != null && alert.getAction()!=null){
                    // Action values are compared as strings: "1" opens the alarm center, "2" opens
                    // a message page, and any other value, such as "3" or "", opens the equipment
                    // detail page.
                    if (alert.getAction().equals("1")){
                        Intent intent = new Intent(ctx, AlarmCenterActivity.class);
                        // Request code 0 and an intent with no extras, so every alarm-center
                        // notification can share one PendingIntent without losing anything.
                        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pendingIntent);
                    }else if (alert.getAction().equals("2")){
                        Intent intent = new Intent(ctx, MessageDetailActivity.class);
                        // The push's url is passed under the key "url"; a missing url in the JSON
                        // arrives as null.
                        intent.putExtra("url",alert.getUrl());
                        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, times, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pendingIntent);
                    }else{
                        Intent intent = new Intent(ctx, EquipmentDetailActivity.class);
                        intent.putExtra("id",alert.getId());
                        // isPush is always true on this path, while the other fields are copied
                        // from the parsed push.
                        intent.putExtra("isPush",true);
                        intent.putExtra("imei",alert.getImei());
                        intent.putExtra("name",alert.getName());
                        intent.putExtra("note",alert.getNote());
                        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, times, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pendingIntent);
                    }
                }else{
                    // Reached when the extras are missing or carry no action; like the alarm
                    // branch it uses request code 0 and no extras.
                    Intent intent = new Intent(ctx, MainActivity.class);
                    PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(pendingIntent);
                }
                Notification notification = builder.build();
                // times is the calling thread's CPU time in milliseconds, cast to int, and is used
                // as the notification id.
                DIApplication.getManager().notify(times, notification);
            }
        }
    }


    /**
     * Posts a notification with a fixed title and messge as its text; tapping it opens
     * EquipmentDetailActivity with no extras, through a request-code-0 PendingIntent.
     */
    public void show(String messge, Context ctx) {
        Bitmap bitmaps = BitmapFactory.decodeResource(ctx.getResources(),
                R.mipmap.new_icon192);

        builder = new NotificationCompat.Builder(ctx);
        builder.setSmallIcon(R.mipmap.new_icon192).setDefaults(
                Notification.DEFAULT_ALL).setLargeIcon(bitmaps);
        builder.setContentTitle("小云精灵");
        builder.setContentText(messge);
        builder.setNumber(0);
        builder.setAutoCancel(true);
        Intent intent = new Intent(ctx, EquipmentDetailActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // The id is derived in the same way as in receivingNotification, from this thread's CPU
        // time.
        int times = (int) SystemClock.currentThreadTimeMillis();
        DIApplication.getManager().notify(times, notification);
    }
}
