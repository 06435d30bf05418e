/*
 * Shared chat settings in public static fields: two backend addresses computed once when the class
 * initializes, a file-provider authority, user and partner names, a root view, a session id, and
 * resource ids for row layouts, colours and text styles. Every field except instance is non-final,
 * so any code can reassign it and every later reader sees the new value.
 */
package app.chat.constants;

import android.view.View;

import com.belriria.classroom.R;

public final class ChatConstants {

    /**
     * Both addresses come from the same call, made once at class initialization; the socket
     * address passes true and the API address passes false.
     */
    public static String chatSocketUrl = network.client.AppConfig.backendUrl("https://stage-chat-socket.classroom.example", true);
    public static String chatApiUrl = network.client.AppConfig.backendUrl("https://stage-chat-api.classroom.example", false);
    public static String fileProviderAuthority = "com.valvolor.chatclient.fileprovider";
    /**
     * Both names start as empty strings rather than null, so calling string methods on them works
     * before any name is assigned.
     */
    public static String userName = "";
    public static String partnerName = "";
    public static View rootView;

    /**
     * Stays null until some other code assigns it.
     */
    public static String sessionId;

    public static final ChatConstants instance = null;

    public static int userRowLayout = R.layout.row_chat_user;
    public static int partnerRowLayout = R.layout.row_chat_partner;

    public static int brandColor = R.color.colorBelririaBlue;
    public static int grayColor = R.color.colorGray ;
    public static int messageInputColor = R.color.colorMessageInput;

    public static int ownMessageTextStyle = R.style.MessageTextStyle_Own;
    public static int otherMessageTextStyle = R.style.MessageTextStyle_Other;
    public static int metaDataTextStyle = R.style.MessageTextStyle_MetaData;
    public static int emptyChatHeaderStyle = R.style.ChatEmptyTextHeaderStyle;
    public static int emptyChatDescriptionStyle = R.style.ChatEmptyTextDescriptionStyle;


    /**
     * Holds the same style id as metaDataTextStyle.
     */
    public static int metaDataTextStyleAlias = R.style.MessageTextStyle_MetaData;
    /**
     * Boxed Integer holding the same colour id as brandColor.
     */
    public static Integer brandColorBoxed = R.color.colorBelririaBlue;
}
