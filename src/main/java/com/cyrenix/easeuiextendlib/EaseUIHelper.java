/*
 * Keeps one process-wide helper that posts a system notification for each incoming chat message,
 * once init has been given a context. init keeps the application context, registers the
 * notification channel on Android 8 and later, and creates the Notifier, so getNotifier returns
 * null until init has run. The Notifier uses the helper's context and a single fixed notification
 * id.
 */
package com.cyrenix.easeuiextendlib;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.cyrenix.easeuiextendlib.ui.ChatActivity;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

/**
 * Chat helper: holds the notifier that reports new chat messages.
 */
public class EaseUIHelper {

    private static final String CHANNEL_ID = "chat";
    private static final int NOTIFY_ID = 525;

    private static EaseUIHelper instance;

    private Context appContext;
    private Notifier notifier;

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized EaseUIHelper getInstance() {
        if (instance == null) {
            instance = new EaseUIHelper();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
        // Channels exist from API 26 on, and on those versions a notification posted to an
        // unregistered channel is not shown, so init must run before onNewMsg.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        notifier = new Notifier();
    }

    public Notifier getNotifier() {
        return notifier;
    }

    /** The text shown for a message: the text of a text message, else "[消息]". */
    public static String getMessageText(EMMessage message) {
        // Any body that is not text, such as an image, yields the fixed placeholder.
        if (message.getBody() instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        return "[消息]";
    }

    public class Notifier {

        /** Shows a notification for a received message; clicking it opens the chat with the sender. */
        public void onNewMsg(EMMessage message) {
            Intent intent = new Intent(appContext, ChatActivity.class);
            intent.putExtra("userId", message.getFrom());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The request code and the notification id are both the fixed NOTIFY_ID. Each new
            // message therefore replaces the previous notification, and FLAG_UPDATE_CURRENT swaps
            // in the userId extra of the latest sender.
            PendingIntent pendingIntent = PendingIntent.getActivity(appContext, NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.sym_action_chat)
                    .setContentTitle(message.getFrom())
                    .setContentText(getMessageText(message))
                    .setWhen(message.getMsgTime())
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
            NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.notify(NOTIFY_ID, builder.build());
        }
    }
}
