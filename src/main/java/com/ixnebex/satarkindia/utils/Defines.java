/*
 * Gathers the app's fixed values in one place: preference keys, category and gender strings,
 * user-facing message and dialog text, server endpoint addresses, notification and permission
 * request codes, timer and network-timeout numbers, a permission list and the full privacy-policy
 * text. Nothing here runs logic; every member is reached statically by qualified name, such as
 * Defines.TOAST_MESSAGES.TOAST_MESSAGE_SMS_SENT. Related constants are grouped into nested
 * interfaces, whose fields Java makes implicitly public, static and final. The remaining values
 * are static fields declared directly on the class. No initialiser reads another member of this
 * class, so declaration order does not affect any value.
 */
package com.ixnebex.satarkindia.utils;

import android.Manifest;

/**
 * The class declares no instance fields or methods, so an instance would carry nothing. Every
 * value is read through the class or one of its nested interfaces.
 */
public class Defines {

    /**
     * Request codes 424, 425 and 426 are consecutive and distinct from each other and from the
     * permission codes further down (444 and 555 to 999). Distinct numbers let a receiver tell the
     * requests apart by code alone; giving two requests the same number would make them
     * indistinguishable that way.
     */
    public static int REQUEST_CODE_SOS_BTN_CLICK_NOTIFICATION = 424;
    public static int REQUEST_CODE_MEDICAL_EMERGENCY_BTN_CLICK_NOTIFICATION = 425;
    public static int REQUEST_CODE_TRACKME_BTN_CLICK_NOTIFICATION = 426;
    /**
     * Keys for SharedPreferences entries. A stored value is found only by its exact key string, so
     * changing any value here leaves data saved under the old key unreachable on devices that
     * already hold it. Short values such as "hr", "hl", "pa" and "oep" are keys like the rest and
     * must be kept exactly as written.
     */
    public interface SHARED_PREFERENCES_CONSTANTS {
        String HAS_LOGGEDIN = "has_loggedin";
        String OTP_PREFS = "otp_prefs";
        String HAS_REGISTERED = "hr";
        String HAS_LOVEDONES = "hl";
        String AUTH_ID = "auth_id";
        String FCM_ID = "fcm_id";
        String FROM_TOKEN = "from_token";
        String SESSIONS_ACTIVE = "sessions_active";
        String IS_SENDING_SMS = "is_sending_sms";
        String HAS_SEEN_MESSAGEALERT = "message_alert";
        String NOTIFY_USER_LIVELOCATION = "notify_user";
        String TO_TRACK_LIST = "toTrackList";
        String SHARED_PREFERENCE_FIREBASETOKEN = "firebaseToken";
        String PERMISSIONS_ACCEPTED = "pa";

        /**
         * Although these constant names carry a SHARED_PREFERENCE_ prefix, the same rule holds:
         * the string value, not the Java name, identifies the stored entry, so renaming the
         * constant is harmless but editing its text is not.
         */
        String SHARED_PREFERENCE_KEY_USERNAME = "sharedPreferenceUserName";
        String SHARED_PREFERENCE_KEY_PASSSWORD = "sharedPreferencePassword";
        String SHARED_PREFERENCE_KEY_EMAIL_ID = "sharedPreferenceEmailId";
        String SHARED_PREFERENCE_KEY_GENDER = "sharedPreferenceGender";
        String SHARED_PREFERENCE_KEY_AGE = "sharedPreferenceAge";
        String SHARED_PREFERENCE_KEY_MOBILE_NUMBER = "sharedPreferenceMobileNumber";
        String SHARED_PREFERENCE_EMERGENCY_PASSSWORD = "oep";
        String SHARED_PREFERENCE_STOP_TIMER = "sharedPreferenceStopTimer";
        String ISPOLICYACCEPTED = "policy_accepted";
    }

    /**
     * CATEGORY_SOS and CATEGORY_MEDICAL_EMERGENCY hold exactly the same text as SOS and
     * MEDICAL_EMERGENCY in SELECTED_CONTACT_CATEGORY below. A value taken from one interface
     * therefore compares equal with String.equals to the matching constant of the other, and
     * editing only one side would end that equality.
     */
    public interface SELECTED_CATEGORY {
        String SELECTED_CATEGORY_KEY = "selectedCategoryKey";
         String CATEGORY_SOS = "Sos";
         String CATEGORY_MEDICAL_EMERGENCY = "Medical Emergency";
        /**
         * "Press And Hold" has no counterpart in SELECTED_CONTACT_CATEGORY, so a comparison
         * against that interface's constants never matches it.
         */
        String CATEGORY_PRESS_AND_HOLD = "Press And Hold";

    }
    /**
     * Both values are milliseconds: 5000 is 5 seconds (5000 / 1000) and 120000 is 2 minutes
     * (120000 / 1000 = 120 seconds). They are typed long, matching the delay and period parameters
     * of java.util.Timer.schedule(task, delay, period), where delay comes before the first run and
     * period separates later runs.
     */
    public interface TIMER_TASK_FOR_SOS_MESSAGE_CONSTANTS {
            long DELAY_DURATTION_BEFORE_STARTING_TIMER = 5000;
            long DURATTION_TO_REPEAT_TIMER_TASK = 120000;
    }

    /**
     * The first two bodies end with a trailing space, so text concatenated straight after them
     * stays separated: GENERAL_SOS_MESSAGE + "X" gives "...I need HELP. X". SHARE_LOCATION_MESSAGE
     * has no trailing space, so anything appended to it needs its own separator.
     */
    public interface SOS_MESSAGE {

       String MEDICAL_EMEREGENCY_MESSAGE = "Emergency !!! I am in medical emergency, I need HELP. ";
        String GENERAL_SOS_MESSAGE = "Emergency !!! I am in trouble, I need HELP. ";
        String SHARE_LOCATION_MESSAGE = "SOS Message !! I want you to track me";

    }

    /**
     * Titles, messages and Yes/No button labels for confirmation dialogs. Each string is shown
     * verbatim, so any change to its wording or capitalisation appears on screen unchanged.
     */
    public interface ALERT_DIALOG_CONSTANTS {
        String ALERT_DIALOG_TITLE = "DELETE CONTACT";
        String ALERT_DIALOG_MESSAGE_FOR_MEDICAL_EMERGENCY = "Do You Want To Remove Contact From Medical Emergency";
        String ALERT_DIALOG_POSITIVE_BUTTON_NAME = "Yes";
        String ALERT_DIALOG_POSITIVE_NEGATIVE_NAME = "No";
        String ALERT_DIALOG_MESSAGE_FOR_SOS = "Do You Want To Remove Contact From SOS";
        String ALERT_DIALOG_MESSAGE_FOR_SOS_MESSAGE = "Do You Want To Confirmation SOS";
        String ALERT_DIALOG_MESSAGE_FOR_MEDICAL_EMERGENCY_MESSAGE = "Do You Want To Confirmation Medical Emeregency";
        String ALERT_DIALOG_TITLE_FOR_MEDICAL_EMERGENCY = "MEDICAL EMERGENCY";
        String ALERT_DIALOG_TITLE_FOR_SOS_NOTIFICATION = "SOS";
    }

    /**
     * User-facing toast texts, grouped with input prompts such as "Enter Age" and status texts
     * such as "Sms Sent". Because they are Java constants rather than Android string resources,
     * the resource system does not swap them per locale; every device shows this English text.
     */
    public interface TOAST_MESSAGES {
        String TOAST_MESSAGE_INVALID_AGE = "Enter Age";
        String TOAST_MESSAGE_PRESSING_SAVE_BUTTON ="Data Saved Successfully";
        String TOAST_MESSAGE_DISABLED_GPS = "Location disabled in your device. Please enable it";
        String TOAST_MESSAGE_PLEASE_ENABLE_GPS = "Please Enable Gps";
        String TOAST_MESSAGE_ENABLE_GPS = "Location is enabled in your device";
        String TOAST_MESSAGE_PASSWORD_NOT_SET = "Password Not Set";
        String TOAST_MESSAGE_PLEASE_SELECT_SOS_CONTACTS="Please Add SOS Contacts";
        String TOAST_MESSAGE_PLEASE_SELECT_MEDICAL_EMERGENCY_CONTACTS = "Please Add Medical Emergency Contacts";

        String TOAST_MESSAGE_INVALID_MOBILE_NUMBER = "Enter Mobile Number";
        String TOAST_MESSAGE_INVALID_EMAIL_ID = "Enter Email Id";
        String TOAST_MESSAGE_INVALID_NAME = "Enter Name";
        String TOAST_MESSAGE_INVALID_PASSWORD = "Enter Password";
        String TOAST_MESSAGE_INVALID_CONFIRM_PASSWORD = "Enter Confirm Password";
        String TOAST_MESSAGE_NOT_CONFIRM_PASSWORD = "Password Does Not Match";
        String TOAST_MESSAGE_SMS_SENT = "Sms Sent";

    }

    /**
     * Tag values are compared as exact strings, spaces and case included, so "Home Fragment" and
     * "home fragment" count as different tags. The values mix styles: some are single camel-cased
     * words, others are spaced phrases, and each must be used as written.
     */
    public interface FRAGMENT_TAGS {
        String ALERT_DIALOG_FRAGMNENT_TAG = "AlertDialogFragment";
        String ADD_CONTACTS_DIALOG_FRAGMNENT_TAG = "Add Contacts Dialog Fragment";
        String HOME_FRAGMNENT_TAG = "Home Fragment";
        String SOS_FRAGMNENT_TAG = "SOS Fragment";
        String TWENTY_FOUR_SEVEN_FRAGMNENT_TAG = "Twenty Four Seven Fragment";
        String MEDICAL_EMERGENCY_FRAGMNENT_TAG = "Medical Emergency Fragment";
        String SOS_CONTACTS_FRAGMNENT_TAG = "Home Fragment";
        String USER_SETTING_FRAGMNENT_TAG = "User Settings";
        String POLICE_FRAGMNENT_TAG = "Police Fragment";
        String HOSPITALS_FRAGMNENT_TAG="Hospitals Fragment";
        String SOS_NOTIFICATION_DIALOG_FRAGMNENT_TAG = "SosNotificationDialogFragment";
        String UPDATE_APK_DIALOG_FRAGMNENT_TAG="UpdateAppDialogFragment";
    }

    /**
     * Action identifiers are case-sensitive strings. The first two are camel-cased while the third
     * is all lowercase, so any code matching an action must use the constant itself rather than
     * retyping the text.
     */
    public interface NOTIFICATION_ACTIONS {
        String NOTIFICATION_ACTION_SOS_BTN_CLICK= "sosButtonClick";
        String NOTIFICATION_ACTION_MEDICAL_EMERGENCY_BTN_CLICK = "medicalEmergencyButtonClick";
        String NOTIFICATION_ACTION_TRACK_BTN_CLICK = "trackmebuttonlclick";

    }


    /**
     * These labels contain HTML bold tags and escaped double quotes (\" inside the Java literal
     * gives a plain " in the value). They read as intended only when parsed as HTML, such as
     * through Android's Html.fromHtml; set as plain text, the <b> tags would appear literally.
     */
    public interface HOME_SCREEN_FRAGMENT_LABELS {
        String LABEL_SOS_IMAGE_BTN_LINE2 = "Please Press & Hold <b>\"SOS\" </b> Button.";
        String LABEL_SOS_IMAGE_BTN_LINE3="The help is reaching you.";

        String LABEL_MEDICAL_EMERGENCY_IMAGE_BTN_LINE1 = "<b>Don't Panic </b>";
        String LABEL_MEDICAL_EMERGENCY_IMAGE_BTN_LINE2 = "Please Press & Hold <b>\"Medical Emergency\" </b> Button.\n";
        String LABEL_MEDICAL_EMERGENCY_IMAGE_BTN_LINE3 = "The help is reaching you.";

    }
    /**
     * All ten endpoint addresses use https and share one host and the same /api/ path, differing
     * only in the script name at the end. Pointing the app at another server therefore means
     * editing every entry here; no shared base constant exists to change once.
     */
    public interface TRACKING_URLS {
        String GET_OTP = "https://api.alertapp.example/api/send_otp.php";
        String UPDATE_MASTER_USER = "https://api.alertapp.example/api/update_mst_users.php";
        String UPDATE_TRACKING_SESSION = "https://api.alertapp.example/api/update_tracking_session.php";
        String GET_TRACKING_SESSIONS = "https://api.alertapp.example/api/get_tracking_sessions.php";
        String GET_LAT_LONG = "https://api.alertapp.example/api/get_lat_lng.php";
        String GET_USER_DETAILS = "https://api.alertapp.example/api/get_user_details.php";
        String GET_LAT_LONG_BY_TRACKER = "https://api.alertapp.example/api/get_lat_lng_by_tracker.php";
        String URL_TO_UPDATE_APK = "https://api.alertapp.example/api/force_update.php";
        String CHECK_USER_EXIST = "https://api.alertapp.example/api/check_user_exist.php";
        String REGISTER_URL = "https://api.alertapp.example/api/register.php";
    }
    /**
     * These two values mirror the first two constants of SELECTED_CATEGORY exactly, which keeps
     * strings from either group interchangeable in equality checks.
     */
    public interface SELECTED_CONTACT_CATEGORY {
        String SOS = "Sos";
        String MEDICAL_EMERGENCY = "Medical Emergency";

    }
    /**
     * Values are lowercase, so a case-sensitive equals check only matches lowercase input:
     * "Male".equals(GENDERE_MALE) is false, while equalsIgnoreCase would return true.
     */
    public interface SELECTED_GENDER {
        String GENDERE_MALE = "male";
        String GENDERE_FEMALE = "female";

    }
    /**
     * Descriptive labels for button clicks and long clicks. Only the first two names carry the
     * TAG_ prefix, so the last two must be referenced by their exact unprefixed names.
     */
    public interface PERMISSION_TAG {
        String TAG_SOS_BTN_CLICK = "Sos Contact Button Click";
        String TAG_SOS_BTN_LONG_CLICK = "Sos Contact Button Long Click";
        String MEDICAL_EMERGENCY_BTN_CLICK = "Medical Emergency Button Click";
        String MEDICAL_EMERGENCY_BTN_LONG_CLICK = "Medical Emergency Button Long Click";

    }


    /**
     * Each element is a permission name from android.Manifest.permission, a String such as
     * "android.permission.SEND_SMS", so the array fits anywhere a String[] of permission names is
     * expected, for example ActivityCompat.requestPermissions. The array holds sixteen names; the
     * trailing comma after FOREGROUND_SERVICE is legal Java and adds no element.
     */
    public static String[] permissions = {Manifest.permission.GET_ACCOUNTS, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CHANGE_NETWORK_STATE,
            Manifest.permission.RECEIVE_BOOT_COMPLETED,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.SEND_SMS, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.FOREGROUND_SERVICE,};

    /**
     * Volley lets a request carry a tag object, and RequestQueue.cancelAll(tag) cancels every
     * queued request whose tag is equal. A single shared string keeps the requests that are tagged
     * and the call that cancels them in agreement.
     */
    public interface VOLLEY_REQUEST_TAGS {
        String REQUEST_TAG_UPDATE_APP = "Apk Update Api";
    }

    /**
     * 7000 milliseconds is 7 seconds. If these two values are passed as the first two arguments of
     * Volley's DefaultRetryPolicy, a request gets one attempt plus at most one retry, so two tries
     * in total before failing.
     */
    public interface VOLLEY_CONSTANTS {
        int VOLLEY_INITIAL_TIMEOUT_MILLISECONDS = 7000;
        int VOLLEY_MAX_NUMBER_OF_RETRIES = 1;
    }


    /**
     * Permission request codes 444, 555, 666, 777, 888 and 999 are all distinct. That lets the
     * permission-result callback tell which request has finished by its code alone, and keeps them
     * clear of the notification codes 424 to 426 above.
     */
    public static int PERMISSION_REQUEST_CODE_STORAGE_AND_SMS = 444;
    public static int PERMISSION_REQUEST_CODE_SOS_LONG_CLICK = 888;
    public static int PERMISSION_REQUEST_CODE_MEDICAL_EMERGENCY_BTN_CLICK = 777;
    public static int PERMISSION_REQUEST_CODE_MEDICAL_EMERGENCY_BTN_LONG_CLICK = 666;
    public static int PERMISSION_REQUEST_CODE_SOS_BTN_CLICK = 555;
    public static int PERMISSION_REQUEST_CODE = 999;


    /**
     * Uppercase node names. Firebase database paths are case-sensitive, so "USERS" and "users"
     * would address different nodes.
     */
    public static String FIREBASE_NODE_ANDROID = "ANDROID";
    public static String FIREBASE_NODE_USERS = "USERS";

    /**
     * This is a SimpleDateFormat pattern: hh is the 12-hour hour (01 to 12), mm is minutes, ss is
     * seconds and a is the AM/PM marker. For example, 21:05:07 formats as "09:05:07 PM" in an
     * English locale. Lowercase mm means minutes, whereas MM would print the month.
     */
    public static String DATE_FORMAT_TO_SHOW_TIME = "hh:mm:ss a";
    public static String FETCH_DATA_URL = "";

    /**
     * The whole policy is one String built by concatenating literals. Since every operand is a
     * literal, the compiler folds them into a single constant, and that constant must stay under
     * the class-file limit of 65535 bytes in modified UTF-8. Line breaks come only from "\n", and
     * sections are separated by "\n\n". Headings and numbered items ("1 ", "2 ") are plain text,
     * so the layout shows correctly only in a view that keeps newlines, such as a multi-line
     * TextView.
     */
    public static String PRIVACY_POLICY = "PRIVACY AND POLICY Satark India\n" +
            "\n" +
            "Your Privacy at Bluefield Software Bluefield Software and all its related entities consider privacy to be of the utmost importance, which is why we would never invade it. This Privacy Policy includes how it gathers and utilizes any data provided by users in connection with any game or application. \n" +
            "This Privacy Policy refers to all Bluefield Software. This involves any services, characteristics and content those are available or downloadable from http:\\\\www.bluefieldsoftware.example (Website) \n" +
            "\n" +
            "Collecting Information\n" +
            "We may collect and record information when you install our App to enhance the experience and benefits of using our Services.\n" +
            "When you use the Service, Bluefield Software can obtain private and non-personal data from you.\n" +
            "This may include cases like\n" +
            "1 By using Bluefield Software websites.\n" +
            "2 Service Registration, contests and special events. \n" +
            "3 Accessing third-party ID facilities such as social networking locations facilities\n" +
            "4 Requesting technical support and \n" +
            "5 Otherwise, using Bluefield Software Services where the use and/or involvement of private information is needed.\n" +
            "\n" +
            "The data that we collect may include but are not limited to: \n" +
            "Email address, device ID, user names. In connection with demographics, advertising, marketing services\n" +
            "We may complement your information with information obtained from third parties.\n" +
            "Any gathered data will only be used to improve your experience and will never be misused in any way.\n" +
            "\n" +
            "Information We Collect from Other Sources\n" +
            "We can also acquire data from other sources and combine it with the data we collect via the App.\n" +
            "For example, if you log into the App using a third-party website or platform such as Facebook, we may access information about you from that website or platform such as your screen name, profile information and friend lists.\n" +
            "\n" +
            "\n" +
            "Personal Identification Information\n" +
            "We collect personal public information from users such as username, location, name, Mobile number, email ID etc. This information, however, is used only to customize the user's experience and is not intended to be used in any other way. Only when users willingly send such data through our Services will this data be gathered. Registered Mobile Number of customers may be used to send offers or other promotional SMS.\n" +
            "Location: We collect your location data through GPS, Wi-Fi, or cellular triangulation. We use this data to provide location tracking service. We maintain this data only so long as is reasonable to provide our service. Out-of-date data is removed\n" +
            "Contact list: We may fetch and use your contact list to get contact numbers to send them SOS SMS, Medical Emergency SMS, or to share your live location with them.\n" +
            "Users with whom you communicate may store or re-share your information (including your phone number or messages) with others on and off our Services. We need to acquire relevant permissions to retrieve various information like contact list and your location\n" +
            "The relevant information acquired by the app is solely kept to itself and is not being disclosed or tempered with any other third party organization\n" +
            "Information Usage\n" +
            "We may use information about you for various purposes, including to:\n" +
            "1 Provide, maintain and improve the App\n" +
            "2 Develop new apps, sites.\n" +
            "3 Send you technical notices, updates, security alerts and support and administrative messages.\n" +
            "4 Provide news and information about the App that we think will be of interest to you.\n" +
            "5 Personalize and improve the App and provide tailored content and features.\n" +
            "6 Monitor and analyze trends, usage and activities in connection with the App.\n" +
            "7 Link or combine with information we get from others to help understand your needs and provide you with better service, and\n" +
            "8 Carry out any other purpose for which the information was collected.\n" +
            "\n" +
            "By accepting our Privacy Policy or otherwise providing information to us, you consent to us collecting and using the information, as well as the processing and transferring of the information as deemed necessary.\n" +
            "\n" +
            "Children’s policy\n" +
            "While our Products and Services may be and/or visited by kids, we do not knowingly obtain or process any Personal Information from kids under 13 years of age and specifically ban any user less than 13 years of age from giving any Personal Information to us.\n" +
            "If you are a parent of a kid under the age of 13 and you think that your kid has given us personal information kindly contact us with the same, and we will delete / bar them from using the application.\n" +
            "\n" +
            "Advertising\n" +
            "We reserve the right to use and disclose non-personal information gathered by us \n" +
            "Or our associates and contractors for advertising reasons. \n" +
            "We may hire third parties for advertising techniques that may use certain techniques of gathering data as a consequence of advertising services.\n" +
            "These entities may use different identifiers to collect information about your application use, including but not limited to your IP address, MAC address, device identifiers, software and hardware information, time zone, and usage information.\n" +
            "This data can be used by us and others to determine, among other things, the popularity of certain content, offer contextual advertising and content,\n" +
            "And better comprehend your activity on the app.\n" +
            "Third-party ad-serving techniques may be incorporated into the App, so kindly do not use or access the App if you do not want to be subject to these techniques.\n" +
            "\n" +
            "ANALYTICS\n" +
            " We reserve the right to use and disclose non-personal information gathered by us or our associates and contractors for the purpose of analytical services. We may hire third parties to provide us with analytics services. We and these organizations may use certain techniques to obtain data to provide analytics.\n" +
            "The information collected may include your use of the app, including your device type, brand and model, IP address, device identifiers such as device ID,\n" +
            "MAC address, software installed, application usage data, hardware type, operating system information, browser information, Internet and online usage information, \n" +
            "In-App information, geo -location, country, time zone and usage information.\n" +
            "We and others may use this information to determine, among other things, the popularity of certain content, provide contextual advertising and content, and better understand your App activity.\n" +
            "Third-party analytics technologies may be integrated into the App, so don't use or access the App if you don't want to be subject to them.\n" +
            "\n" +
            "Third party Links\n" +
            "The Service may include connections to other internet services and websites (\"Linked Sites\"). It is not an endorsement or representation of our membership with that third party that we connect to a third party website or service, nor is it an endorsement of their privacy policies or procedures.\n" +
            "You recognize and agree that we are not liable for such Linked Sites ' privacy procedures Such Linked Sites and this Privacy Policy do not extend to such Linked Sites.\n" +
            "Linked Sites operators may obtain data about you and may use and disclose that data. We promote you to review the Linked Sites ' privacy policies that you use.\n" +
            "\n" +
            "Push Notifications\n" +
            "We may send push notifications or alerts to your mobile device with your consent to provide app-related information, service updates, promotional communications and other related messages. You can deactivate these notifications by altering your device notification settings.\n" +
            "\n" +
            "Storage and security\n" +
            "In order to guarantee the safety, integrity and privacy of the data in our ownership, we follow generally accepted industry norms and retain appropriate safeguards. \n" +
            "In addition, while we try to ensure the integrity and safety of our network and systems, we cannot guarantee that our security measures will stop \"hackers\" from illegally accessing this information.\n" +
            "We do not warrant or represent that third parties will protect your account or any of your information against loss, misuse or modification. \n" +
            "However, in the case of such a scenario, we will notify you as soon as we know.\n" +
            "\n" +
            "Your Rights\n" +
            "If you wish to use any of the rights described below, you may contact us at any time by emailing us at bluefieldsoftware.example \n" +
            "We will process and respond to your requests without undue delay and in any event within one month of receipt of the request, unless a longer period is required due to the complexity of the request. In this situation, as allowed by the GDPR, our response time may be up to three months in total.\n" +
            "\n" +
            "Right to request access\n" +
            "The data that we process on you, including information on:\n" +
            "1 the purposes of the processing \n" +
            "2 The categories of personal data concerned \n" +
            "3 The recipients or categories of recipients to whom the personal data were or will be disclosed \n" +
            "4 The period for which the personal data will be stored\n"+
            "In addition, you have the right to receive a copy of the private information being processed.\n" +
            "Please note that in case of intellectual property or trade secrets, access may be limited.\n" +
            "\n" +
            "The right to object\n" +
            "You have the right to object to our processing of your private information on the basis of your specific scenario when the information is processed on the basis of the GDPR's balancing-of-interest rule.\n" +
            "We will cease processing in this situation unless there are compelling lawful grounds for processing\n" +
            "Which overrides your interests, rights and liberties or where processing is essential\n" +
            "for the institution, practice or defense of legal claims.\n" +
            "You have the right to object at any moment to our processing of your private information for direct marketing reasons. We will stop the processing of your Pursuant to the objection, private information for this purpose.\n" +
            "Please note that your user permit to use the App will cease automatically if you practice this right.\n" +
            "\n" +
            "The Right to withdraw consent\n" +
            "If we have requested your consent to our processing of your information, you have the right to withdraw your permission at any moment.\n" +
            "If you withdraw your permission, we will cease processing the information for which you have withdrawn permission,\n" +
            "Unless we have a legal duty to maintain some or sections of your information.\n" +
            "Please note that your user permit to use the App will automatically cease if you withdraw your permission.\n" +
            "The removal of your approval does not influence the legality of the processing on the basis of your prior approval.\n" +
            "\n" +
            "The Right to Data portability\n" +
            "The right to data portability you have the right to receive the personal data that you have provided to us that we process in a structured, commonly used and machine-readable format and have the right to transmit those data to another controller if the processing is based on consent or contract performance.\n" +
            "\n" +
            "Acceptance of the terms\n" +
            "By using any of the Services provided by Bluefield Software and by providing consent to the business, Users agree to the terms and conditions of this Privacy Policy and you also consent to Bluefield Software compilation, use and disclosure of your data in accordance with the terms and conditions of this Privacy Policy. \n" +
            "If you do not accept the terms and conditions of this Privacy Policy, please do not use the service\n" +
            "\n" +
            "Policy Updates\n" +
            "This Privacy Policy is revised, modified and updated from time to time. These updates will come into effect on the Site from the date of publishing on the website. \n" +
            "Please check for updates frequently. Your ongoing use of the Services will mean your recognition of this Privacy Policy's amendments.\n" +
            "\n" +
            "Contacting us\n" +
            "For any questions about this Privacy Policy or any other issues please contact us at: bluefieldsoftware.example\n";


}
