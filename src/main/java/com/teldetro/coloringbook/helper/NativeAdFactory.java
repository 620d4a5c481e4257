/*
 * Keeps a process-wide list of loaded native ads and hands them out one at a time. addAdObject
 * fills the list, getAdObject marks the first unshown ad as showing and returns it, and
 * onAdImpression removes the entry whose underlying ad matches. mergeSavedWorks separately copies
 * saved file URIs and paths onto matching templates. closeAds decides whether native ads are off
 * for this user.
 */
package com.teldetro.coloringbook.helper;

import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.model.AdObject;
import com.teldetro.coloringbook.model.Template;

import java.util.ArrayList;
import java.util.List;

public class NativeAdFactory {

    /**
     * Shared through static methods; an ad stays here from load until its impression.
     */
    private static List<AdObject> loadedAds = new ArrayList<>();

    private NativeAdFactory() {

    }

    public static void addAdObject(AdObject adObject) {
        loadedAds.add(adObject);
    }

    public static void onAdImpression(AdObject adObject) {
        for (AdObject object : loadedAds) {
            if (object.getAd().equals(adObject.getAd())) {
                // The break also matters because removing inside a for-each would make the next
                // iteration throw ConcurrentModificationException.
                loadedAds.remove(object);
                // Stop iterating after modifying the list
                break;
            }
        }
    }

    /**
     * Returns null when the list is empty or every ad is already showing. Marking the returned ad
     * as showing keeps it from being handed out twice before its impression removes it.
     */
    public static AdObject getAdObject() {

        if (loadedAds.isEmpty())
            return null;

        AdObject adObject = null;

        for (AdObject object : loadedAds) {
            if (!object.isShowing()){
                object.setShowing(true);
                adObject = object;
                break;
            }
        }

        return adObject;
    }

    /**
     * The new list holds the same Template objects, so the templates in data are updated too.
     */
    public static List<Object> mergeSavedWorks(List<Template> data) {

        List<Object> ret = new ArrayList<>(data);

        for (Object o : ret) {

            Template template = (Template) o;

            applySavedWork(template);
        }

        return ret;

    }

    /**
     * Matches by id and copies the first matching saved work's file URI and path; unmatched
     * templates are left as they are. Saved works are re-read for every template.
     */
    private static void applySavedWork(Template template) {

        List<Template> savedWorkTemplates = ColoringApplication.getINSTANCE().getAresPreferences().savedWorks();

        if (savedWorkTemplates == null)
            return;

        for (Template savedWorkTemplate : savedWorkTemplates) {
            if (template.getId() == savedWorkTemplate.getId()) {
                template.setFileUri(savedWorkTemplate.getFileUri());
                template.setFilePath(savedWorkTemplate.getFilePath());
                break;
            }
        }
    }

    /**
     * Premium users always get true. Otherwise ads count as closed when either the general
     * close_ads flag or the native-specific flag in the stored Meta is set.
     */
    public static boolean closeAds(){

        if (Utils.isPremiumUser())
            return true;

        boolean isClosed = ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getClose_ads();

        if (!isClosed)
            isClosed = ColoringApplication.getINSTANCE().getAresPreferences().getMeta().isClose_native_ads();

        return isClosed;
    }

}
