/*
 * Declares the activity_intro binding type that callers hold, whichever resource variant was
 * inflated, along with the static factories that create it. All inflate overloads end in
 * DataBindingUtil.inflate with R.layout.activity_intro, and the bind overloads wrap a view that
 * has already been inflated. In both cases a concrete subclass fills the pager and skip button
 * fields and implements setStaticKeys.
 */
package com.teldetro.coloringbook.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldetro.coloringbook.R;

import java.util.Map;

/**
 * Views of activity_intro, both resource variants: the page pager and the skip button, whose text
 * comes from staticKeys.
 */
public abstract class ActivityIntroBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TextView skipButton;
    /**
     * Written only by the subclasses' setStaticKeys. It stays null until a caller sets it, and in
     * that case the skip text is bound to null.
     */
    @Bindable
    protected Map<String, String> mStaticKeys;

    protected ActivityIntroBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ViewPager pager
        , TextView skipButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.skipButton = skipButton;
    }

    /**
     * Implementations store the map, flag it dirty and schedule a rebind. They do not observe the
     * map, so later edits inside the same map object show only after another call or
     * invalidateAll.
     */
    public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

    @Nullable
    public Map<String, String> getStaticKeys() {
        return mStaticKeys;
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component use DataBindingUtil's process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityIntroBinding>inflate(inflater, R.layout.activity_intro, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // The parent is null and attachToRoot is false, so the caller must attach getRoot()
        // itself, for example through setContentView.
        return DataBindingUtil.<ActivityIntroBinding>inflate(inflater, R.layout.activity_intro, null, false, bindingComponent);
    }

    public static ActivityIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIntroBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only when the view is the root of an activity_intro layout.
        return (ActivityIntroBinding)bind(bindingComponent, view, R.layout.activity_intro);
    }
}
