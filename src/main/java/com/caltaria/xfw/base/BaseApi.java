/*
 * Holds the server address and the relative endpoint paths the app calls, and builds full URLs
 * from them. baseUrl prefers a system-property override over BASE_URL, url joins a path to that
 * base, and absolute moves a full URL onto the overridden server while keeping its path and query.
 * All three read the property on each call, so a change to it takes effect on the next call.
 */
package com.caltaria.xfw.base;

public class BaseApi {
    /**
     * Ends with a slash, since url() appends the path directly after it.
     */
    public static final String BASE_URL = "https://www.housing-info.example/";

    /**
     * The paths below carry no leading slash and are meant to be joined with url(), which would
     * also accept one with a leading slash.
     */
    public static final String GET_CAPTCHA = "api/sso/getCaptcha";

    public static final String POST_LOGIN = "api/sso/login";

    public static final String POST_REGISTER = "api/sso/register";

    public static final String GET_CHECK_THE_CAPTCHA = "api/sso/checkTheCaptcha";

    public static final String GET_FORGET_PSW_CAPTCHA = "api/sso/getForgetPswCaptcha";

    public static final String GET_LOGIN_CAPTCHA = "api/sso/getLoginCaptcha";

    public static final String GET_REGISTER_CAPTCHA = "api/sso/getRegisterCaptcha";

    public static final String PUT_CHANGE_PSW = "api/sso/changePassword";

    public static final String POST_AUTHLOGIN_QRCODE = "api/sso/authLoginQRCode";

    public static final String GET_NEWHOUSE_LATESTLIST = "api/house/latestNewHouseList";

    public static final String GET_NEWHOUSE_LIST = "api/house/newHouseList";

    public static final String GET_NEWHOUSE_DETAIL = "api/house/newHouseDetail";

    public static final String GET_NEWHOUSE_BUILD_TABLE = "api/house/buildingTable";

    public static final String GET_NEWHOUSE_PHOTOS = "api/house/newHousePhotos";

    public static final String GET_NEWHOUSE_AREAMAP = "api/house/newHouseAreaMap";

    public static final String GET_HOUSE_OLDHOUSEDETAIL = "api/house/oldHouseDetail";

    public static final String GET_ESTATE_COMMODITY_HOUSINGCONTRACT_SEARCH = "api/estate/commodityHousingContractSearch";

    public static final String GET_ESTATE_COMMODITY_HOUSINGCONTRACT_Download = "api/estate/commodityHousingContractDownload";

    public static final String GET_ESTATE_STOCK_HOUSINGCONTRACT_SEARCH = "api/estate/stockHousingContractSearch";

    public static final String GET_ESTATE_STOCK_HOUSINGCONTRACT_Download = "api/estate/stockHousingContractDownload";

    public static final String GET_NEW_NEWDETAIL = "api/news/detail";

    public static final String GET_NEW_NEWLIST = "api/news/newsList";

    public static final String GET_PERSONAL_ASSETS = "api/personalAssets";

    public static final String GET_PERSONAL_ASSETS_GETDETAIL = "api/personalAssets/getDetail";

    public static final String POST_IDCARDS = "api/sso/idCards";

    public static final String POST_IDCARD_VALID = "api/sso/idCardImgValid";

    public static final String GET_LOGOUT = "api/sso/logout";

    public static final String GET_USERINFO = "api/sso/getUserInfo";

    public static final String POST_UPLOAD_BASE64 = "api/picture/uploadBase64";

    /**
     * This and GET_HOUSE_LATESTSALELIST name the same path, so either reaches one endpoint;
     * GET_BAOZHANGFANG_DETAIL and GET_BZHOUSE_DETAIL are paired the same way.
     */
    public static final String GET_SALEHOUSE_LATESTLIST = "api/house/latestSaleList";

    public static final String GET_HOUSE_LATESTSALELIST = "api/house/latestSaleList";

    public static final String GET_HOUSE_SALELIST = "api/house/saleList";

    public static final String GET_APP_UPGRADE = "api/appUpgrade";

    public static final String POST_UPLOAD_FILE = "api/picture/uploadFile";

    public static final String POST_GFSS_APPLY = "api/gfss/apply";

    public static final String GET_GFSS_LIST = "api/gfss/list";

    public static final String GET_GFSS_DETAIL = "api/gfss/detail";

    public static final String POST_FAVORITES_NEWHOUSE = "api/favorites/newHouse";

    public static final String POST_FAVORITES_OLDHOUSE = "api/favorites/oldHouse";

    public static final String GET_FAVORITES_HOUSELIST = "api/favorites/houseList";

    public static final String DELETE_FAVORITES_OLDHOUSE = "api/favorites/deleteNewHouse";

    public static final String GET_BZHOUSE_LATESTLIST = "api/house/latestBaozhangfangList";

    public static final String GET_BAOZHANGFANG_LIST = "api/house/baozhangfangList";

    public static final String GET_BAOZHANGFANG_DETAIL = "api/house/baozhangfangDetail";

    public static final String GET_BZHOUSE_DETAIL = "api/house/baozhangfangDetail";

    /**
     * The server the app talks to: the setting "xfw.base.url" (a system property) where it is set,
     * so a run on this machine reaches the local server replacement; BASE_URL otherwise.
     */
    public static String baseUrl() {
        String setting = System.getProperty("xfw.base.url");
        // An empty property counts as unset, so BASE_URL is used.
        if (setting == null || setting.isEmpty()) {
            return BASE_URL;
        }
        // A value without a trailing slash gets one, so a setting ending in ":8080" becomes one
        // ending in ":8080/".
        return setting.endsWith("/") ? setting : setting + "/";
    }

    /**
     * Joins a path to the base URL; both "api/..." and "/api/..." give a single slash.
     */
    public static String url(String path) {
        // For "/api/news/detail" only the first slash is removed, giving the base plus
        // "api/news/detail"; a path without a leading slash is used as is.
        return baseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * An absolute URL of another host is sent to the same server when the setting is there: its
     * path and query are kept and joined to the base URL.
     */
    public static String absolute(String url) {
        // Only a missing property returns the URL unchanged; an empty one still rebuilds it, on
        // BASE_URL, because baseUrl treats empty as unset.
        if (System.getProperty("xfw.base.url") == null) {
            return url;
        }
        android.net.Uri uri = android.net.Uri.parse(url);
        String query = uri.getEncodedQuery();
        // The encoded path and query are kept without decoding, so escapes pass through; a URL
        // with path "/a/b.jpg" and query "w=1" becomes the base plus "a/b.jpg?w=1". The scheme,
        // host and fragment of the input are dropped.
        return url(uri.getEncodedPath() + (query == null ? "" : "?" + query));
    }
}
