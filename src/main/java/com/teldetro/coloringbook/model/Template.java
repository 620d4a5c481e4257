/*
 * One colouring template. It combines server-supplied fields such as id, name, image URLs, the
 * template URL and the free and new-ribbon flags with fields the app fills itself for saved or
 * deleted local copies and their file location. It is Serializable, so it can be passed whole
 * between screens.
 */
package com.teldetro.coloringbook.model;

import java.io.Serializable;

public class Template implements Serializable {
    private int id;
    private String name;
    private int song_group_id;
    private String small_image_url;
    private String medium_image_url;
    /**
     * The only image URL with a setter, so a caller can replace it after the object is built.
     */
    private String android_image_url;
    private String template_url;
    private boolean show_new_ribbon;
    /**
     * An int rather than a boolean, so callers choose which values mean free. Its setter lets a
     * caller override the value.
     */
    private int is_free;

    /**
     * These four fields track local state: whether the template was deleted or saved, and where
     * its file lives, as both a URI string and a path string. Because the class is Serializable,
     * they travel with the object when it is passed on.
     */
    private boolean isDeleted;
    private boolean isSaved;
    private String fileUri;
    private String filePath;

    public String getAndroid_image_url() {
        return android_image_url;
    }

    public void setAndroid_image_url(String android_image_url) {
        this.android_image_url = android_image_url;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSong_group_id() {
        return song_group_id;
    }

    public String getSmall_image_url() {
        return small_image_url;
    }

    public String getMedium_image_url() {
        return medium_image_url;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public String getTemplate_url() {
        return template_url;
    }

    public boolean isShow_new_ribbon() {
        return show_new_ribbon;
    }

    public int getIs_free() {
        return is_free;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
