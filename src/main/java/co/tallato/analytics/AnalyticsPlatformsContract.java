package co.tallato.analytics;

/**
 * Holds the keys and labels that every analytics platform sends. These strings are what the
 * analytics back ends record, so editing one renames the event or attribute, and older data stays
 * under the old name.
 */
public final class AnalyticsPlatformsContract {

    /**
     * Private so the class is never instantiated; it only scopes the nested constants.
     */
    private AnalyticsPlatformsContract() { }

    /**
     * Constants without a modifier are visible only inside this package, so only the platform
     * classes here can use them. The public ones are also used from outside the package. Some
     * values keep a leading or trailing space, or have case that differs from the constant name.
     * They have to stay exactly as they are to match events that were already recorded.
     */
    public static final class AnalyticsPlatformEntry {

        /**
         * App Name
         */
        static final String APP_NAME = "APP_NAME";

        /**
         * Source
         */
        static final String SOURCE = "Source";

        /**
         * Success
         */
        static final String SUCCESS = "Success";

        /**
         * Duration
         */
        static final String DURATION = "Duration";

        /**
         * AAID
         */
        static final String AAID = "AAID";

        /**
         * User ID
         */
        static final String USER_ID = "User ID";

        /**
         * Authenticated
         */
        static final String AUTHENTICATED = "Authenticated";

        /**
         * Customer Email
         */
        static final String CUSTOMER_EMAIL = "Customer Email";

        /**
         * User UUID
         */
        static final String USER_UUID = "User UUID";

        /**
         * User Login
         */
        static final String USER_LOGIN = "User Login";

        /**
         * User Logout
         */
        static final String USER_LOGOUT = "User Logout";

        /**
         * Screen Name
         */
        static final String SCREEN_NAME = "Screen Name";

        /**
         * Button
         */
        static final String BUTTON = "Button";

        /**
         * Button Pressed
         */
        static final String BUTTON_PRESSED = "Button Pressed";

        /**
         * Method
         */
        static final String METHOD = "Method";

        /**
         * Mode
         */
        static final String MODE = "Mode";

        /**
         * Purchase Success
         */
        static final String PURCHASE_SUCCESS = "Purchase Success";

        /**
         * Error Message
         */
        static final String ERROR_MESSAGE = "Error Message";

        /**
         * Number Of Tickets
         */
        static final String NUMBER_OF_TICKETS = "Number Of Tickets";

        /**
         * Required Enabler Product
         */
        static final String REQUIRED_ENABLER_PRODUCT = "Required Enabler Product";

        /**
         * Has Cloud Ticket
         */
        static final String HAS_CLOUD_TICKET = "Has Cloud Ticket";

        /**
         * Price
         */
        static final String PRICE = "Price";

        /**
         * Product UUID
         */
        static final String PRODUCT_UUID = "Product UUID";

        /**
         * Product Name
         */
        static final String PRODUCT_NAME = "Product Name";

        /**
         * Error Code
         */
        static final String ERROR_CODE = "Error Code";

        /**
         * Has Products
         */
        static final String HAS_PRODUCTS = "Has Products";

        /**
         * Force Reload
         */
        static final String FORCE_RELOAD = "Force Reload";

        /**
         * Force Reloaded
         */
        static final String FORCE_RELOADED = "Force Reloaded";

        /**
         * Quantity
         */
        static final String QUANTITY = "Quantity";

        /**
         * Filter Group Name
         */
        static final String FILTER_GROUP_NAME = "Filter Group Name";

        /**
         * Filter Value Name
         */
        static final String FILTER_VALUE_NAME = "Filter Value Name";

        /**
         * Filter Group UUID
         */
        static final String FILTER_GROUP_UUID = "Filter Group UUID";

        /**
         * Filter Value UUID
         */
        static final String FILTER_VALUE_UUID = "Filter Value UUID";

        /**
         * Payment Method Type
         */
        static final String PAYMENT_METHOD_TYPE = "Payment Method Type";

        /**
         * Payment Method Subtype
         */
        static final String PAYMENT_METHOD_SUBTYPE = "Payment Method Subtype";

        /**
         * Number Of Payment Methods
         */
        static final String NUMBER_PAYMENTS_METHOD = "Number Of Payment Methods";

        /**
         * Order ID
         */
        static final String ORDER_ID = "Order Id";

        /**
         * Order Payment Type
         */
        static final String ORDER_PAYMENT_TYPE = "Order Payment Type";

        /**
         * Order Subtotal
         */
        static final String ORDER_SUBTOTAL = "Order Subtotal";

        /**
         * Order Tax Amount
         */
        static final String ORDER_TAX_AMOUNT = "Order Tax Amount";

        /**
         * Order Total
         */
        static final String ORDER_TOTAL = "Order Total";

        /**
         * Order Currency Code
         */
        static final String ORDER_CURRENCY_CODE = "Order Currency Code";

        /**
         * Product ID
         */
        static final String PRODUCT_ID = "Product ID";

        /**
         * Product Quantity
         */
        static final String PRODUCT_QUANTITY = "Product Quantity";

        /**
         * Product Price
         */
        static final String PRODUCT_PRICE = "Product Price";

        /**
         * Purchased Products
         */
        static final String PURCHASED_PRODUCTS = "Purchased Products";

        /**
         * Purchased Products Quantity
         */
        static final String PURCHASED_PRODUCTS_QUANTITY = "Purchased Products Quantity";

        /**
         * Product Purchased
         */
        static final String PRODUCT_PURCHASED = "Product Purchased";

        /**
         * Filter Value Selected
         */
        static final String FILTER_VALUE_SELECTED = "Filter Value Selected";

        /**
         * Tickets Loading Completed
         */
        static final String TICKETS_LOADING_COMPLETED = "Tickets Loading Completed";

        /**
         * %s Button Pressed
         */
        static final String DYNAMIC_BUTTON_PRESSED_LABEL = "%s Button Pressed";

        /**
         * Purchase Loading Completed
         */
        static final String PURCHASE_LOADING_COMPLETED = "Purchase Loading Completed";

        /**
         * Products Loading Completed
         */
        static final String PRODUCTS_LOADING_COMPLETED = "Products Loading Completed";

        /**
         * Voucher Entry Loading Completed
         */
        static final String VOUCHER_ENTRY_LOADING_COMPLETED = "Voucher Entry Loading Completed";

        /**
         * Forgot Password Loading Completed
         */
        static final String FORGOT_PASSWORD_LOADING_COMPLETED = "Forgot Password Loading Completed";

        /**
         * Sign Up With Email Loading Completed
         */
        static final String SIGN_UP_WITH_EMAIL_LOADING_COMPLETED = "Sign Up With Email Loading Completed";

        /**
         * Filters Loading Completed
         */
        static final String FILTER_LOADING_COMPLETED = "Filters Loading Completed";

        /**
         * Payment Methods Loading Completed
         */
        static final String PAYMENT_METHODS_LOADING_COMPLETED = "Payment Methods Loading Completed";

        /**
         * Notification Detail Screen Displayed
         */
        static final String NOTIFICATION_DETAIL_SCREEN_DISPLAYED = "Notification Detail Screen Displayed";

        /**
         * Notification Title
         */
        static final String NOTIFICATION_TITLE = "Notification Title";

        /**
         * Notification UUID
         */
        static final String NOTIFICATION_UUID = "Notification UUID";

        /**
         * Notification Detail More Info Button Pressed
         */
        static final String NOTIFICATION_DETAIL_MORE_INFO_BUTTON_PRESSED = "Notification Detail More Info Button Pressed";

        /**
         * Store Button Pressed
         */
        static final String STORE_BUTTON_PRESSED = "Store Button Pressed";

        /**
         * Tutorial Screen Displayed
         */
        static final String TUTORIAL_SCREEN_DISPLAYED = "Tutorial Screen Displayed";

        /**
         * Tutorial Button Button Pressed
         */
        static final String TUTORIAL_BUTTON_PRESSED = "Tutorial Button Button Pressed";

        /**
         * Add Payment Card Screen Displayed
         */
        static final String ADD_PAYMENT_CARD_SCREEN_DISPLAYED = "Add Payment Card Screen Displayed";

        /**
         * Save Payment Card Loading Complete
         */
        static final String SAVE_PAYMENT_CARD_LOADING_COMPLETE = "Save Payment Card Loading Complete";

        /**
         * Delete Payment Method Loading Completed
         */
        static final String DELETE_PAYMENT_METHOD_LOADING_COMPLETED = "Delete Payment Method Loading Completed";

        /**
         * Sign Up With Email Screen Displayed
         */
        static final String SIGN_WITH_EMAIL_DISPLAYED = "Sign Up With Email Screen Displayed";

        /**
         * Sign In Selection Screen Displayed
         */
        static final String SIGN_IN_SELECTION_SCREEN_DISPLAYED = "Sign In Selection Screen Displayed";

        /**
         * Sign In Method Selected
         */
        static final String SIGN_IN_METHOD_SELECTED = "Sign In Method Selected";

        /**
         * Sign In
         */
        static final String SIGN_IN = "Sign In";

        /**
         * Sign Out
         */
        static final String SIGN_OUT = "Sign Out";

        /**
         * Voucher Entry Screen Displayed
         */
        static final String VOUCHER_ENTRY_SCREEN_DISPLAYED = "Voucher Entry Screen Displayed";

        /**
         * Store Screen Displayed
         */
        static final String STORE_DISPLAYED = "Store Screen Displayed";

        /**
         * Store Button
         */
        static final String STORE_BUTTON = "Store Button";

        /**
         * Authentication
         */
        static final String AUTHENTICATION = "Authentication";

        /**
         * Authenticate Button
         */
        static final String AUTHENTICATE_BUTTON = "Authenticate Button";

        /**
         * Authenticate Button Pressed
         */
        static final String AUTHENTICATE_BUTTON_PRESSED = "Authenticate Button Pressed";

        /**
         * Settings Screen Displayed
         */
        static final String SETTINGS_SCREEN_DISPLAYED = "Settings Screen Displayed";

        /**
         * Use Tickets Screen Displayed
         */
        static final String USE_TICKETS_SCREEN_DISPLAYED = "Use Tickets Screen Displayed";

        /**
         * Change Filter Button Pressed
         */
        static final String CHANGE_FILTER_BUTTON_PRESSED = "Change Filter Button Pressed";

        /**
         * Clear Filter Button Pressed
         */
        static final String CLEAR_FILTER_BUTTON_PRESSED = "Clear Filter Button Pressed";

        /**
         * Search Button Pressed
         */
        static final String SEARCH_BUTTON_PRESSED = "Search Button Pressed";

        /**
         * Use Tickets Button
         */
        static final String USE_TICKETS_BUTTON = "Use Tickets Button";

        /**
         * Header button
         */
        public static final String HEADER_BUTTON = "Header button";

        /**
         * Use Tickets Button Pressed
         */
        static final String USE_TICKETS_BUTTON_PRESSED = "Use Tickets Button Pressed";

        /**
         * Activate Tickets Button Pressed
         */
        static final String ACTIVATE_TICKETS_BUTTON_PRESSED = "Activate Tickets Button Pressed";

        /**
         * Remove From Cart Button Pressed
         */
        static final String REMOVE_FROM_CART_BUTTON_PRESSED = "Remove From Cart Button Pressed";

        /**
         * Buy Now Button Pressed
         */
        public static final String BUY_NOW_BUTTON_PRESSED = "Buy Now Button Pressed";

        /**
         * Add To Cart Button Pressed
         */
        static final String ADD_TO_CART_BUTTON_PRESSED = "Add To Cart Button Pressed";

        /**
         * Change Payments Method Button Pressed
         */
        static final String CHANGE_PAYMENTS_METHOD_PRESSED = "Change Payments Method Button Pressed";

        /**
         * Add Product Overlay Button Pressed
         */
        static final String ADD_PRODUCT_OVERLAY_BUTTON_PRESSED = "Add Product Overlay Button Pressed";

        /**
         * Event Name
         */
        static final String EVENT_NAME = "Event Name";

        /**
         * Google Pay Button Pressed
         */
        public static final String GOOGLE_PAY_BUTTON_PRESSED = "Google Pay Button Pressed";

        /**
         * Add Payment Method Button Pressed
         */
        static final String ADD_PAYMENT_METHOD_BUTTON_PRESSED = "Add Payment Method Button Pressed";

        /**
         * Sum
         */
        static final String SUM = "Sum";

        /**
         * Add Payment
         */
        static final String ADD_PAYMENT = "Add Payment";

        /**
         * Cart Add
         */
        static final String CART_ADD = "Cart Add";

        /**
         * Cart Remove
         */
        static final String CART_REMOVE = "Cart Remove";

        /**
         * Add Payment Method
         */
        static final String ADD_PAYMENT_METHOD = "Add Payment Method";

        /**
         * Change Payment Method
         */
        static final String CHANGE_PAYMENT_METHOD = "Change Payment Method";

        /**
         * Shopping Cart
         */
        public static final String SHOPPING_CART = "Shopping Cart";

        /**
         * Facebook
         */
        public static final String FACEBOOK = "Facebook";

        /**
         * Google
         */
        public static final String GOOGLE = "Google";

        /**
         * Card
         */
        public static final String CARD = "Card";

        /**
         * Start Checkout
         */
        public static final String START_CHECKOUT = "Start Checkout";

        /**
         * Add To Cart Overlay
         */
        public static final String ADD_TO_CART_OVERLAY = "Add To Cart Overlay";

        /**
         * Continue Shopping
         */
        public static final String CONTINUE_SHOPPING = "Continue Shopping";

        /**
         * Selection
         */
        public static final String SELECTION = "Selection";

        /**
         * Got it
         */
        public static final String GOT_IT = "Got It";

        /**
         * Show me later
         */
        public static final String SHOW_ME_LATER = "Show Me Later";

        /**
         * Purchase screen Displayed
         */
        public static final String PURCHASE_SCREEN_DISPLAYED = "Purchase screen Displayed";

        /**
         * Change password screen Displayed
         */
        public static final String CHANGE_PASSWORD = "Change password screen Displayed";

        /**
         * Acknowledgments screen Displayed
         */
        public static final String ACKNOWLEDGMENTS_SCREEN = "Acknowledgments screen Displayed";

        /**
         * Terms of service screen Displayed
         */
        public static final String TERMS_OF_SERVICE_SCREEN = "Terms of service screen Displayed ";

        /**
         * Use Tickets
         */
        public static final String USE_TICKETS = "Use Tickets";

        /**
         * Payment Method Selected
         */
        public static final String PAYMENT_METHOD_SELECTED = "Payment Method Selected";

        /**
         * List Payment Methods Screen Displayed
         */
        public static final String LIST_PAYMENT_METHODS_SCREEN_DISPLAYED = "List Payment Methods Screen Displayed";

        /**
         * Notification List Screen Displayed
         */
        public static final String NOTIFICATION_LIST_SCREEN_DISPLAYED = "Notification List Screen Displayed";

        /**
         * Notification settings screen Displayed
         */
        public static final String NOTIFICATION_SETTINGS_DISPLAYED = "Notification settings screen Displayed";

        /**
         * Ticket storage screen Displayed
         */
        public static final String TICKET_STORAGE_DISPLAYED = "Ticket storage screen Displayed";

        /**
         * Your profile screen Displayed
         */
        public static final String YOUR_PROFILE = "Your profile screen Displayed";

        /**
         * more menu Screen
         */
        public static final String MORE_MENU_SCREEN = "More menu Screen";

        /**
         * Hacon's Trip Planner Screen
         */
        public static final String NATIVE_DIRECTIONS = "Hacon's Trip Planner Screen";

        /**
         * Hacon's schedule screen
         */
        public static final String NATIVE_SCHEDULE_SCREEN = " HaCon's schedule screen";

        /**
         * Hacon's alarms screen
         */
        public static final String HACCON_ALARMS = "Hacon Alarms Screen";

        /**
         * Screen Displayed
         */

        public static final String SCREEN_DISPLAYED = " Screen Displayed";
        /**
         * Ticket Storage Tutorial Screen
         */

        public static final String TICKET_STORAGE_TUTORIAL_SCREEN = "Ticket Storage Tutorial Screen";
        /**
         * Management
         */

        public static final String MANAGEMENT = "Management";

        /**
         * Manage screen Displayed
         */

        public static final String MANAGE_SCREEN = "Manage screen Displayed";

        /**
         * List
         */

        public static final String LIST = "List";

        /**
         * Filter
         */

        public static final String FILTER = "Filter";

        /**
         * Native Account
         */

        public static final String NATIVE_ACCOUNT = "Native Account";

        /**
         * Settings
         */

        public static final String SETTINGS = "Settings";

        /**
         * Store
         */

        public static final String STORE = "Store";

    }
}
