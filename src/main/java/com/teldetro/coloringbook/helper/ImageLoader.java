/*
 * Loads a template's picture into an ImageView with Picasso through a lazily created singleton
 * whose constructor is private. The source is the template's file URI when both an Android image
 * URL and a file URI are set, and otherwise the address built by Utils.templateImageUrl.
 */
package com.teldetro.coloringbook.helper;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.teldetro.coloringbook.model.Template;

public class ImageLoader {

    private static ImageLoader instance = null;

    public static ImageLoader getInstance(){
        if(instance == null)
            instance = new ImageLoader();

        return instance;
    }

    private ImageLoader(){
    }

    public void loadImage(Template template,Context context, ImageView container){
        String imageURL;

        if(template.getAndroid_image_url() == null)
            imageURL = Utils.templateImageUrl(template);
        else
            imageURL = template.getFileUri() != null ?
                    template.getFileUri() : Utils.templateImageUrl(template);

        // NO_STORE and NO_CACHE make Picasso neither read nor write its memory cache for this
        // load, so a changed file is read again rather than served from memory; fit() waits for
        // the view to be measured and scales the image to its size.
        Picasso.get().load(imageURL).memoryPolicy(MemoryPolicy.NO_STORE, MemoryPolicy.NO_CACHE).fit().into(container);
    }
}
