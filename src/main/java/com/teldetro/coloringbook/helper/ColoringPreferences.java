/*
 * Typed accessors over the key-value store inherited from PreferencesManager: each getter or
 * setter pairs one string key constant with getString/setString, getBoolean/setBoolean,
 * getInt/setInt, or getObject/putObject, which take a Class or a Gson TypeToken for lists, maps
 * and model objects. Collection values such as static keys, custom palettes and saved works are
 * changed by reading the whole stored value, editing it in memory and writing it back whole, so a
 * change is kept only once the matching put runs. Loading the class also loads a native library
 * that backs getSecretKey.
 */
package com.teldetro.coloringbook.helper;

import com.android.billingclient.api.SkuDetails;
import com.google.gson.reflect.TypeToken;
import com.teldetro.coloringbook.model.CBPalette;
import com.teldetro.coloringbook.model.Data;
import com.teldetro.coloringbook.model.Meta;
import com.teldetro.coloringbook.model.Template;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ColoringPreferences extends PreferencesManager {

	private static final String APP_VERSION = "app_version";
	private static final String DEFAULT_DATE = "default_date";
	private static final String PRICE_UPDATE_DATE = "price_update_date";
	private static final String HAS_PUSH_TOKEN_SENT = "has_push_token_sent";
	private static final String PURCHASE_REFERENCE = "purchase_reference";
	private static final String COLORED_IMAGE = "colored_image";
	private static final String INSTALLATION_DATE = "installation_date";
	private static final String CONTACT_US_COUNT = "contact_us_count";
	private static final String SHOW_LANDING_PAGE = "show_landing_page";
	private static final String ADJUST_ID = "adjust_id";

	// Native library providing getSecretKey()
	static {
		// Runs once at class initialisation; if the library cannot be loaded, UnsatisfiedLinkError
		// escapes the static block and the class fails to initialise, so none of these accessors
		// can be used.
		System.loadLibrary("a");
	}

	public String getAppVersion() {
		return getString(APP_VERSION);
	}

	public void setAppVersion(String appVersion) {
		setString(APP_VERSION, appVersion);
	}

	public String getDefaultCacheDate() {
		return getString(DEFAULT_DATE);
	}

	public void setDefaultCacheDate(String defaultCacheDate) {
		setString(DEFAULT_DATE, defaultCacheDate);
	}

	public String getPurchaseReference() {
		return getString(PURCHASE_REFERENCE);
	}

	public void setPurchaseReference(String purchaseReference) {
		setString(PURCHASE_REFERENCE, purchaseReference);
	}

	public boolean hasPushTokenSent() {
		return getBoolean(HAS_PUSH_TOKEN_SENT);
	}

	public void setHasPushTokenSent(boolean hasPushToken) {
		setBoolean(HAS_PUSH_TOKEN_SENT, hasPushToken);
	}

	public String getPriceUpdateDate() {
		return getString(PRICE_UPDATE_DATE);
	}

	public void setPriceUpdateDate(String priceUpdateDate) {
		setString(PRICE_UPDATE_DATE, priceUpdateDate);
	}

	/**
	 * The caller's purchaseKey is used directly as the preference key, so it shares one namespace
	 * with the constants here; getPurchaseButtonClicked reads the same flag back.
	 */
	public void setPurchaseLogged( String purchaseKey, boolean isClicked ) {
		setBoolean(purchaseKey, isClicked);
	}

	public boolean getPurchaseButtonClicked( String purchaseKey ){
		return getBoolean( purchaseKey );
	}


	private static final String CONSTANT_PALETTES = "constant_palettes";
	private static final String CUSTOM_PALETTES = "custom_palettes";
	private static final String SAVED_WORKS = "saved_works";
	private static final String HAS_USER_SEEN_TUTORIAL = "has_user_seen_tutorial";
	private static final String HAS_USER_BEEN_REGISTERED = "has_user_been_registered";
	private static final String LAST_LANGUAGE = "last_language";
	private static final String OFFLINE_MODE = "offline_mode";
	private static final String LOG_TAG = "coloringbook";
	private static final String SECRET = "secret";
    private static final String REWARD_TEMPLATE = "reward_template";
	private static final String STATIC_KEYS = "static_keys";
    private static final String AD_ID = "ad_id";
    private static final String PRODUCTS = "products";
	private static final String META = "meta";
	private static final String DATA = "data";

	public boolean isOfflineModeEnabled(){
		return getBoolean(OFFLINE_MODE);
	}

	public void setOfflineModeEnabled(boolean isOfflineModeEnabled){
		setBoolean( OFFLINE_MODE, isOfflineModeEnabled );
	}

	public String getLogTag(){
		return getString( LOG_TAG );
	}

	public void setLogTag( String logTag ) {
		setString( LOG_TAG, logTag );
	}

	public String getSecret(){
		return getString( SECRET );
	}

	public void setSecret( String secret ) {
		setString( SECRET, secret );
	}

	public native String getSecretKey();

	public String getLastLanguage() {
		return getString(LAST_LANGUAGE);
	}

	public void setLastLanguage(String newLanguage) {
		setString(LAST_LANGUAGE, newLanguage);
	}

	public Map<String,String> getStaticKeys() {
		// The anonymous TypeToken subclass keeps the generic Map<String,String> type at runtime so
		// Gson can rebuild the map with its key and value types.
		Type type = new TypeToken<Map<String,String>>(){}.getType();
		return getObject(STATIC_KEYS,type);
	}

	public void setStaticKeys(Map<String,String> staticKeys) {
		putObject(STATIC_KEYS, staticKeys);
	}

	/**
	 * Merges newStaticKeys into the stored map: with nothing stored the new map is saved as is,
	 * otherwise each new key overwrites or adds its entry while keys found only in the stored map
	 * are kept. Example: stored {a=1,b=2} merged with {b=3,c=4} gives {a=1,b=3,c=4}.
	 */
	public void updateStaticKeys(Map<String,String> newStaticKeys) {
		Map<String,String>staticKeys = getStaticKeys();

		if(staticKeys == null) {
			setStaticKeys(newStaticKeys);
			return;
		}

		// First pass overwrites the values of keys present in both maps.
		for(String key : newStaticKeys.keySet()) {
			for(String old : staticKeys.keySet()) {
				if(key.equals(old)) {
					staticKeys.put(old,newStaticKeys.get(key));
					break;
				}
			}
		}

		// Second pass adds the keys the stored map lacks; an empty newStaticKeys leaves the
		// contents unchanged but the map is still rewritten below.
		for(String key : newStaticKeys.keySet()) {
			if(!staticKeys.keySet().contains(key)) {
				staticKeys.put(key,newStaticKeys.get(key));
			}
		}

		setStaticKeys(staticKeys);
	}

	public void setMetaObject(Meta meta) {
		putObject(META,meta);
	}

	public Meta getMeta() {
		return getObject(META, Meta.class);
	}

	public Data getData() {
		return (Data) getObject(DATA, Data.class);
	}

	public void setDataObject(Data data) {
		putObject(DATA,data);
	}

	public String getAdId() {
		return getString(AD_ID);
	}

    public void setAdId(String adId) {
        setString(AD_ID, adId);
    }

    public boolean hasUserBeenRegistered() {
		return getBoolean(HAS_USER_BEEN_REGISTERED);
	}

	public void setHasUserBeenRegistered(boolean hasUserBeenRegistered) {
		setBoolean(HAS_USER_BEEN_REGISTERED, hasUserBeenRegistered);
	}

	public boolean hasUserSeenTutorial() {
		return getBoolean(HAS_USER_SEEN_TUTORIAL);
	}

	public void setHasUserSeenTutorial(boolean hasUserSeenTutorial) {
		setBoolean(HAS_USER_SEEN_TUTORIAL, hasUserSeenTutorial);
	}

	public List<SkuDetails> getProducts()
	{
		Type type = new TypeToken<List<SkuDetails>>(){}.getType();
		return (List<SkuDetails>) getObject( PRODUCTS, type );
	}

	public void setProducts(Object skuDetailsList)
	{
		// The cast checks only that the argument is a List, not its element types; a non-List
		// argument throws ClassCastException here.
		putObject( PRODUCTS, (List<SkuDetails>)skuDetailsList );
	}


	public List<CBPalette> getConstantPalettes()
	{
		Type type = new TypeToken<List<CBPalette>>(){}.getType();
		return getObject( CONSTANT_PALETTES, type );
	}

	public void setConstantPalettes(List<CBPalette> palettes)
	{
		putObject( CONSTANT_PALETTES, palettes );
	}


	public List<CBPalette> getCustomPalettes()
	{
		Type type = new TypeToken<List<CBPalette>>(){}.getType();
		return getObject( CUSTOM_PALETTES, type );
	}

	public void setCustomPalettes(List<CBPalette> palettes)
	{
		putObject( CUSTOM_PALETTES, palettes );
	}


	/**
	 * Removes the first stored custom palette whose getId() matches p's by ==, writes the list
	 * back and stops; with no match nothing is written. Breaking right after remove keeps the
	 * for-each loop from continuing over a list it just changed, which would throw
	 * ConcurrentModificationException.
	 */
	public void removePalette(CBPalette p){
		List<CBPalette> palettes = getCustomPalettes();
		for(CBPalette palette : palettes){
			if(palette.getId() == p.getId()) {
				palettes.remove(palette);
				setCustomPalettes(palettes);
				break;
			}
		}
	}

	public List<Template> savedWorks(){
		Type type = new TypeToken<List<Template>>(){}.getType();
		return getObject(SAVED_WORKS,type);
	}

	/**
	 * Appends work to the stored list unless a template with the same id is already there,
	 * creating the list on the first save; an entry with the same id is left as it was.
	 */
	public void saveWork(Template work) {
		List<Template> templates;

		if(savedWorks() == null) {
			templates = new ArrayList<>();
			templates.add(work);
		}else {
			templates = savedWorks();
			// isTemplateExist reads the stored list again, which is safe here only because this
			// branch runs when savedWorks() returned non-null.
			if(!isTemplateExist( work )) {
				templates.add(work);
			}
		}

		putObject(SAVED_WORKS , templates);
	}

    public void setRewardTemplate(Template template) {
    	putObject(REWARD_TEMPLATE, template);
    }

    public Template getRewardTemplate() {
    	Type type = new TypeToken<Template>(){}.getType();
    	return getObject(REWARD_TEMPLATE,type);
    }

	/**
	 * Compares ids with ==; callers must ensure a saved list exists, since the loop iterates
	 * savedWorks() directly.
	 */
	private boolean isTemplateExist(Template work) {
		for(Template w : savedWorks()){
			if(work.getId() == w.getId()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes the first saved work with the same id; when nothing is stored it returns without
	 * writing.
	 */
	public void removeWork(Template work) {
		List<Template> templates = savedWorks();

		if(templates == null)
			return;

		for(Template w : templates) {
			if(w.getId() == work.getId()) {
				templates.remove(w);
				break;
			}
		}

		// Runs even when no id matched, rewriting the unchanged list.
		putObject(SAVED_WORKS, templates);
	}

	public int getColoredImageCount() {
		return getInt(COLORED_IMAGE);
	}

	/**
	 * Reads the stored count and stores it plus one, e.g. 4 becomes 5.
	 */
	public void setColoredImage() {
		setInt(COLORED_IMAGE, getColoredImageCount()+1);
	}

	public void setColoredImage(int count) {
		setInt(COLORED_IMAGE, count);
	}

	public String getInstallationDate() {
		return getString(INSTALLATION_DATE);
	}

	public void setInstallationDate(String timestamp) {
		setString(INSTALLATION_DATE, timestamp);
	}

	public int getContactUsCount() {
		return getInt(CONTACT_US_COUNT);
	}

	public void incrementContactUsCount() {
		setInt(CONTACT_US_COUNT, getContactUsCount()+1);
	}

	public int getShowLandingPage() {
		return getInt(SHOW_LANDING_PAGE);
	}

	public void setShowLandingPage(int view) {
		setInt(SHOW_LANDING_PAGE, view);
	}

	/**
	 * Same read-and-increment as the colored image counter, e.g. 2 becomes 3.
	 */
	public void setShowLandingPage() {
		setInt(SHOW_LANDING_PAGE, getShowLandingPage()+1);
	}

	public String getAdjustId() {
		return getString(ADJUST_ID);
	}

	public void setAdjustId(String adjustId) {
		setString(ADJUST_ID,adjustId);
	}
}
