package app.chat.constants;

import android.view.View;

/**
 * Every field is a mutable static, so one assignment changes the value for every reader in the
 * process.
 */
public final class ChatConstants {

    public static String chatSocketUrl = "https://stage-chat-socket.classroom.example";
    public static String chatApiUrl = "https://stage-chat-api.classroom.example";
    public static String fileProviderAuthority = "com.valvolor.chatclient.fileprovider";
    public static String userName = "";
    public static String partnerName = "";
    public static View rootView;

    /**
     * Starts null, unlike the name fields, which start empty, so readers must handle null until it
     * is assigned.
     */
    public static String sessionId;

    public static final ChatConstants instance = null;

    public static int userRowLayout = AppLayouts.row_chat_user;
    public static int partnerRowLayout = AppLayouts.row_chat_partner;

    public static int brandColor = ChatColors.colorBelririaBlue;
    public static int grayColor = ChatColors.colorGray ;
    public static int messageInputColor = ChatColors.colorMessageInput;

    public static int ownMessageTextStyle = AppStyles.MessageTextStyle_Own;
    public static int otherMessageTextStyle = AppStyles.MessageTextStyle_Other;
    public static int metaDataTextStyle = AppStyles.MessageTextStyle_MetaData;
    public static int emptyChatHeaderStyle = AppStyles.ChatEmptyTextHeaderStyle;
    public static int emptyChatDescriptionStyle = AppStyles.ChatEmptyTextDescriptionStyle;


    /**
     * Holds its own copy of metaDataTextStyle's value; reassigning either field leaves the other
     * unchanged.
     */
    public static int metaDataTextStyleAlias = AppStyles.MessageTextStyle_MetaData;
    public static Integer brandColorBoxed = ChatColors.colorBelririaBlue;
}
