/*
 * Builds and posts status-bar notifications with NotificationCompat.Builder. createNotification
 * uses the standard title and text layout. createUserDefinedNotification uses a custom RemoteViews
 * layout from R.layout.notification_view. Both take their Context and NotificationManager from
 * GB.getCallBack() and post under the fixed id 1, so each call replaces whatever notification
 * either method posted before.
 */
package com.lanbeza.activity.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.lanbeza.Activitys.R;
import com.lanbeza.common.global.GB;

public class NotificationUtils {
    /**
     * number shows as the notification's count, and defaults carries the sound, light and
     * vibration flags. Because auto-cancel is on and ongoing is off, a tap fires intent and also
     * removes the notification.
     */
    public static void createNotification(String title,String contentText,PendingIntent intent,int number,String Ticker,int pri,int defaults,int drawable){
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(GB.getCallBack().getContext());
        mBuilder.setContentTitle(title)
                //设置通知栏标题
                .setContentText(contentText)
                //设置通知栏显示内容
                .setContentIntent(intent)
                //设置通知栏点击意图
                .setNumber(number)
                //设置通知集合的数量
                .setTicker(Ticker)
                //通知首次出现在通知栏，带上升动画效果的
                .setWhen(System.currentTimeMillis())
                //通知产生的时间，会在通知信息里显示
                .setPriority(pri)
                //设置该通知优先级
                .setAutoCancel(true)
                //设置这个标志当用户单击面板就可以让通知将自动取消
                .setOngoing(false)
                //不设置为正在进行的通知
                .setDefaults(defaults)
                //使用传入的默认声音、闪灯和振动设置
                .setSmallIcon(drawable);//设置通知小ICON
        // Posting with id 1 replaces any notification already shown under id 1, from either
        // method, instead of adding a second one.
        NotificationManager mNotificationManager = GB.getCallBack().getNotificationMgr();
        //mId允许你更新这个通知以后
        mNotificationManager.notify(1,
                mBuilder.build());
    }

    /**
     * The time text is taken once from TimeUtils.getCurrentTimeString() when the call is made, so
     * the shown time stays fixed afterwards.
     */
    public static void createUserDefinedNotification(int iconId,String title,String countent,PendingIntent intent,String Ticker,int pri,int smallIcon){
		/*通过RemoteViews(包名,布局文件)创建自定义通知布局*/
        RemoteViews view_custom = new RemoteViews(GB.getCallBack().getPackageInfo().packageName,R.layout.notification_view);
        //指定一个自定义图片id
        view_custom.setImageViewResource(R.id.custom_icon, iconId);
        //指定一个自定义标题
        view_custom.setTextViewText(R.id.tv_custom_title,title);
        //指定一个自定义描述
        view_custom.setTextViewText(R.id.tv_custom_content,countent);
        //指定时间
        view_custom.setTextViewText(R.id.tv_custom_time,TimeUtils.getCurrentTimeString());
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(GB.getCallBack().getContext());
        // Unlike createNotification, this builder sets no auto-cancel, number or defaults flags.
        mBuilder.setContent(view_custom)
                .setContentIntent(intent)
                        //通知产生的时间，会在通知信息里显示
                .setWhen(System.currentTimeMillis())
                        //通知首次出现在通知栏，带上升动画效果的
                .setTicker(Ticker)
                        //设置该通知优先级
                .setPriority(pri)
                        //不设置为正在进行的通知
                .setOngoing(false)
                        //设置通知小ICON
                .setSmallIcon(smallIcon);
        Notification notify = mBuilder.build();
        // The custom RemoteViews is also assigned straight onto the built Notification's
        // contentView field, in addition to setContent above.
        notify.contentView = view_custom;
        //mId允许你更新这个通知以后
        GB.getCallBack().getNotificationMgr().notify(
                1,
                notify);
    }
}
