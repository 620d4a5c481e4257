/*
 * Routes each Android data binding request for this app's layouts to the matching binding class. A
 * resource layout id is first turned into a small dense internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The tag on the inflated root view then picks between the default
 * layout folder and the layout-h550dp variant where both exist. getLayoutId runs the other way,
 * from such a tag back to the resource id, and convertBrIdToString maps binding variable ids to
 * their names. All tables are static and filled once in class initializers, so every later lookup
 * only reads them.
 */
package com.teldetro.coloringbook;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.teldetro.coloringbook.databinding.ActivityIntroBindingH550dpImpl;
import com.teldetro.coloringbook.databinding.ActivityIntroBindingImpl;
import com.teldetro.coloringbook.databinding.ActivityLandingBindingH550dpImpl;
import com.teldetro.coloringbook.databinding.ActivityLandingBindingImpl;
import com.teldetro.coloringbook.databinding.ActivityMainBindingImpl;
import com.teldetro.coloringbook.databinding.ActivityPaintBindingImpl;
import com.teldetro.coloringbook.databinding.ActivityShareBindingImpl;
import com.teldetro.coloringbook.databinding.AddPaletteDialogLayoutBindingImpl;
import com.teldetro.coloringbook.databinding.AddPaletteRowLayoutBindingImpl;
import com.teldetro.coloringbook.databinding.CategoriesRowConstraintLayoutBindingImpl;
import com.teldetro.coloringbook.databinding.CategoriesRowLayoutBindingImpl;
import com.teldetro.coloringbook.databinding.CategoryDetailBaseAdLayoutBindingImpl;
import com.teldetro.coloringbook.databinding.CategoryDetailLayoutRowBindingImpl;
import com.teldetro.coloringbook.databinding.ComingMessageLayoutBindingImpl;
import com.teldetro.coloringbook.databinding.CounterLayoutBindingImpl;
import com.teldetro.coloringbook.databinding.FragmentCategoriesBindingImpl;
import com.teldetro.coloringbook.databinding.FragmentCategoryDetailBindingImpl;
import com.teldetro.coloringbook.databinding.FragmentHomeBindingImpl;
import com.teldetro.coloringbook.databinding.FragmentLanguageBindingImpl;
import com.teldetro.coloringbook.databinding.FragmentMyWorksBindingImpl;
import com.teldetro.coloringbook.databinding.FragmentOthersBindingImpl;
import com.teldetro.coloringbook.databinding.FragmentOthersConstraintLayoutBindingImpl;
import com.teldetro.coloringbook.databinding.FragmentPdfBindingImpl;
import com.teldetro.coloringbook.databinding.FragmentSupportBindingH550dpImpl;
import com.teldetro.coloringbook.databinding.FragmentSupportBindingImpl;
import com.teldetro.coloringbook.databinding.FragmentSupportFormBindingImpl;
import com.teldetro.coloringbook.databinding.FragmentSupportMessagesBindingImpl;
import com.teldetro.coloringbook.databinding.LanguageRowLayoutBindingImpl;
import com.teldetro.coloringbook.databinding.MoreCategoryLayoutBindingImpl;
import com.teldetro.coloringbook.databinding.OuterCategoryTemplateRowBindingImpl;
import com.teldetro.coloringbook.databinding.PagerLayoutBindingH550dpImpl;
import com.teldetro.coloringbook.databinding.PagerLayoutBindingImpl;
import com.teldetro.coloringbook.databinding.PagerPaletteLayoutBindingImpl;
import com.teldetro.coloringbook.databinding.PagerPaletteLayoutConstraintBindingImpl;
import com.teldetro.coloringbook.databinding.PaletteDialogAddColorRowLayoutBindingImpl;
import com.teldetro.coloringbook.databinding.PaletteDialogRowLayoutBindingImpl;
import com.teldetro.coloringbook.databinding.RateDialogLayoutBindingImpl;
import com.teldetro.coloringbook.databinding.RewardDialogLayoutBindingImpl;
import com.teldetro.coloringbook.databinding.SentMessageLayoutBindingImpl;
import com.teldetro.coloringbook.databinding.SliderPagerLayoutBindingImpl;
import com.teldetro.coloringbook.databinding.SupportRowLayoutBindingImpl;
import com.teldetro.coloringbook.databinding.ToolbarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, so instances are asked for bindings by
 * layout id and for layout ids by tag. It holds no instance state, only static tables, so any
 * number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal case numbers run from 1 to 38 with no gaps and no repeats. They start at 1 because
   * SparseIntArray.get yields 0 for an absent key, so 0 must stay free to mean an unknown layout.
   * Adding a layout needs a new unused number here, a put in the static block below, a matching
   * case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYINTRO = 1;
  private static final int LAYOUT_ACTIVITYLANDING = 2;
  private static final int LAYOUT_ACTIVITYMAIN = 3;
  private static final int LAYOUT_ACTIVITYPAINT = 4;
  private static final int LAYOUT_ACTIVITYSHARE = 5;
  private static final int LAYOUT_ADDPALETTEDIALOGLAYOUT = 6;
  private static final int LAYOUT_ADDPALETTEROWLAYOUT = 7;
  private static final int LAYOUT_CATEGORIESROWCONSTRAINTLAYOUT = 8;
  private static final int LAYOUT_CATEGORIESROWLAYOUT = 9;
  private static final int LAYOUT_CATEGORYDETAILBASEADLAYOUT = 10;
  private static final int LAYOUT_CATEGORYDETAILLAYOUTROW = 11;
  private static final int LAYOUT_COMINGMESSAGELAYOUT = 12;
  private static final int LAYOUT_COUNTERLAYOUT = 13;
  private static final int LAYOUT_FRAGMENTCATEGORIES = 14;
  private static final int LAYOUT_FRAGMENTCATEGORYDETAIL = 15;
  private static final int LAYOUT_FRAGMENTHOME = 16;
  private static final int LAYOUT_FRAGMENTLANGUAGE = 17;
  private static final int LAYOUT_FRAGMENTMYWORKS = 18;
  private static final int LAYOUT_FRAGMENTOTHERS = 19;
  private static final int LAYOUT_FRAGMENTOTHERSCONSTRAINTLAYOUT = 20;
  private static final int LAYOUT_FRAGMENTPDF = 21;
  private static final int LAYOUT_FRAGMENTSUPPORT = 22;
  private static final int LAYOUT_FRAGMENTSUPPORTFORM = 23;
  private static final int LAYOUT_FRAGMENTSUPPORTMESSAGES = 24;
  private static final int LAYOUT_LANGUAGEROWLAYOUT = 25;
  private static final int LAYOUT_MORECATEGORYLAYOUT = 26;
  private static final int LAYOUT_OUTERCATEGORYTEMPLATEROW = 27;
  private static final int LAYOUT_PAGERLAYOUT = 28;
  private static final int LAYOUT_PAGERPALETTELAYOUT = 29;
  private static final int LAYOUT_PAGERPALETTELAYOUTCONSTRAINT = 30;
  private static final int LAYOUT_PALETTEDIALOGADDCOLORROWLAYOUT = 31;
  private static final int LAYOUT_PALETTEDIALOGROWLAYOUT = 32;
  private static final int LAYOUT_RATEDIALOGLAYOUT = 33;
  private static final int LAYOUT_REWARDDIALOGLAYOUT = 34;
  private static final int LAYOUT_SENTMESSAGELAYOUT = 35;
  private static final int LAYOUT_SLIDERPAGERLAYOUT = 36;
  private static final int LAYOUT_SUPPORTROWLAYOUT = 37;
  private static final int LAYOUT_TOOLBARLAYOUT = 38;
  /**
   * Keyed by R.layout resource id and valued by the constants above, sized for the 38 entries put
   * below. Resource ids are large and not contiguous, which is why they are folded into dense
   * numbers before the switch.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);
  static {
    // Each put pairs one resource id with one internal number. A layout left out here is never
    // reached by either getDataBinder, because its lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.activity_landing, LAYOUT_ACTIVITYLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.activity_paint, LAYOUT_ACTIVITYPAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.add_palette_dialog_layout, LAYOUT_ADDPALETTEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.add_palette_row_layout, LAYOUT_ADDPALETTEROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.categories_row_constraint_layout, LAYOUT_CATEGORIESROWCONSTRAINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.categories_row_layout, LAYOUT_CATEGORIESROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.category_detail_base_ad_layout, LAYOUT_CATEGORYDETAILBASEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.category_detail_layout_row, LAYOUT_CATEGORYDETAILLAYOUTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.coming_message_layout, LAYOUT_COMINGMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.counter_layout, LAYOUT_COUNTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.fragment_category_detail, LAYOUT_FRAGMENTCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.fragment_my_works, LAYOUT_FRAGMENTMYWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.fragment_others, LAYOUT_FRAGMENTOTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.fragment_others_constraint_layout, LAYOUT_FRAGMENTOTHERSCONSTRAINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.fragment_pdf, LAYOUT_FRAGMENTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.fragment_support_form, LAYOUT_FRAGMENTSUPPORTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.fragment_support_messages, LAYOUT_FRAGMENTSUPPORTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.language_row_layout, LAYOUT_LANGUAGEROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.more_category_layout, LAYOUT_MORECATEGORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.outer_category_template_row, LAYOUT_OUTERCATEGORYTEMPLATEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.pager_layout, LAYOUT_PAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.pager_palette_layout, LAYOUT_PAGERPALETTELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.pager_palette_layout_constraint, LAYOUT_PAGERPALETTELAYOUTCONSTRAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.palette_dialog_add_color_row_layout, LAYOUT_PALETTEDIALOGADDCOLORROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.palette_dialog_row_layout, LAYOUT_PALETTEDIALOGROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.rate_dialog_layout, LAYOUT_RATEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.reward_dialog_layout, LAYOUT_REWARDDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.sent_message_layout, LAYOUT_SENTMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.slider_pager_layout, LAYOUT_SLIDERPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.support_row_layout, LAYOUT_SUPPORTROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldetro.coloringbook.R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
  }
  /**
   * Builds the binding for a single-root layout. Returns null for a layoutId this mapper doesn't
   * know. Throws RuntimeException when a known layout's root has no tag, and
   * IllegalArgumentException when the tag names no variant this case accepts. Example: layoutId
   * R.layout.pager_layout with tag "layout-h550dp/pager_layout_0" looks up 28 and enters
   * LAYOUT_PAGERLAYOUT. It fails the plain check, matches the second one and returns a
   * PagerLayoutBindingH550dpImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key gives 0, which skips the block and falls through to the null return without
    // touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view records which layout folder the inflated XML came from. It is
      // read only after the id is known, so views of unknown layouts are never required to carry
      // one.
      final Object tag = view.getTag();
      // A known layout whose root lacks a tag can't be matched to any variant, so this fails with
      // a plain RuntimeException before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every internal number from 1 to 38 has a case, and every case either returns or throws.
      // Control therefore reaches the final return null only when the id was unknown.
      switch(localizedLayoutId) {
        // activity_intro has two variants, and the tag chooses the binding class because the
        // h550dp XML can hold a different set of views than the default one. That folder qualifier
        // selects layouts for screens with at least 550dp of available height. The two tags
        // differ, so the order of the checks doesn't change the result.
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout-h550dp/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingH550dpImpl(component, view);
          }
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          // Reached when the tag is non-null but names neither variant, for example a tag
          // belonging to another layout. The message includes the tag that was received.
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        // Same two-variant rule as activity_intro, here checked default-first. Either order gives
        // the same class for a given tag.
        case  LAYOUT_ACTIVITYLANDING: {
          if ("layout/activity_landing_0".equals(tag)) {
            return new ActivityLandingBindingImpl(component, view);
          }
          if ("layout-h550dp/activity_landing_0".equals(tag)) {
            return new ActivityLandingBindingH550dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
        }
        // From here on most layouts exist only in the default folder, so one exact tag is
        // accepted. A root tagged with the h550dp prefix for such a layout is rejected with
        // IllegalArgumentException rather than bound.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAINT: {
          if ("layout/activity_paint_0".equals(tag)) {
            return new ActivityPaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDPALETTEDIALOGLAYOUT: {
          if ("layout/add_palette_dialog_layout_0".equals(tag)) {
            return new AddPaletteDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_palette_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDPALETTEROWLAYOUT: {
          if ("layout/add_palette_row_layout_0".equals(tag)) {
            return new AddPaletteRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_palette_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORIESROWCONSTRAINTLAYOUT: {
          if ("layout/categories_row_constraint_layout_0".equals(tag)) {
            return new CategoriesRowConstraintLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for categories_row_constraint_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORIESROWLAYOUT: {
          if ("layout/categories_row_layout_0".equals(tag)) {
            return new CategoriesRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for categories_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYDETAILBASEADLAYOUT: {
          if ("layout/category_detail_base_ad_layout_0".equals(tag)) {
            return new CategoryDetailBaseAdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_detail_base_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYDETAILLAYOUTROW: {
          if ("layout/category_detail_layout_row_0".equals(tag)) {
            return new CategoryDetailLayoutRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_detail_layout_row is invalid. Received: " + tag);
        }
        case  LAYOUT_COMINGMESSAGELAYOUT: {
          if ("layout/coming_message_layout_0".equals(tag)) {
            return new ComingMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coming_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTERLAYOUT: {
          if ("layout/counter_layout_0".equals(tag)) {
            return new CounterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for counter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORIES: {
          if ("layout/fragment_categories_0".equals(tag)) {
            return new FragmentCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYDETAIL: {
          if ("layout/fragment_category_detail_0".equals(tag)) {
            return new FragmentCategoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYWORKS: {
          if ("layout/fragment_my_works_0".equals(tag)) {
            return new FragmentMyWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_works is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERS: {
          if ("layout/fragment_others_0".equals(tag)) {
            return new FragmentOthersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_others is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERSCONSTRAINTLAYOUT: {
          if ("layout/fragment_others_constraint_layout_0".equals(tag)) {
            return new FragmentOthersConstraintLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_others_constraint_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDF: {
          if ("layout/fragment_pdf_0".equals(tag)) {
            return new FragmentPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf is invalid. Received: " + tag);
        }
        // fragment_support is one of the four layouts with an h550dp variant, along with
        // activity_intro, activity_landing and pager_layout. InnerLayoutIdLookup carries both tags
        // for each of them.
        case  LAYOUT_FRAGMENTSUPPORT: {
          if ("layout-h550dp/fragment_support_0".equals(tag)) {
            return new FragmentSupportBindingH550dpImpl(component, view);
          }
          if ("layout/fragment_support_0".equals(tag)) {
            return new FragmentSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORTFORM: {
          if ("layout/fragment_support_form_0".equals(tag)) {
            return new FragmentSupportFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORTMESSAGES: {
          if ("layout/fragment_support_messages_0".equals(tag)) {
            return new FragmentSupportMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGEROWLAYOUT: {
          if ("layout/language_row_layout_0".equals(tag)) {
            return new LanguageRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MORECATEGORYLAYOUT: {
          if ("layout/more_category_layout_0".equals(tag)) {
            return new MoreCategoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_category_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OUTERCATEGORYTEMPLATEROW: {
          if ("layout/outer_category_template_row_0".equals(tag)) {
            return new OuterCategoryTemplateRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for outer_category_template_row is invalid. Received: " + tag);
        }
        // pager_layout is the last two-variant case, and the worked example on the method above
        // traces this branch.
        case  LAYOUT_PAGERLAYOUT: {
          if ("layout/pager_layout_0".equals(tag)) {
            return new PagerLayoutBindingImpl(component, view);
          }
          if ("layout-h550dp/pager_layout_0".equals(tag)) {
            return new PagerLayoutBindingH550dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERPALETTELAYOUT: {
          if ("layout/pager_palette_layout_0".equals(tag)) {
            return new PagerPaletteLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_palette_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERPALETTELAYOUTCONSTRAINT: {
          if ("layout/pager_palette_layout_constraint_0".equals(tag)) {
            return new PagerPaletteLayoutConstraintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_palette_layout_constraint is invalid. Received: " + tag);
        }
        case  LAYOUT_PALETTEDIALOGADDCOLORROWLAYOUT: {
          if ("layout/palette_dialog_add_color_row_layout_0".equals(tag)) {
            return new PaletteDialogAddColorRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for palette_dialog_add_color_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PALETTEDIALOGROWLAYOUT: {
          if ("layout/palette_dialog_row_layout_0".equals(tag)) {
            return new PaletteDialogRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for palette_dialog_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RATEDIALOGLAYOUT: {
          if ("layout/rate_dialog_layout_0".equals(tag)) {
            return new RateDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rate_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDDIALOGLAYOUT: {
          if ("layout/reward_dialog_layout_0".equals(tag)) {
            return new RewardDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reward_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SENTMESSAGELAYOUT: {
          if ("layout/sent_message_layout_0".equals(tag)) {
            return new SentMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sent_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDERPAGERLAYOUT: {
          if ("layout/slider_pager_layout_0".equals(tag)) {
            return new SliderPagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slider_pager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPPORTROWLAYOUT: {
          if ("layout/support_row_layout_0".equals(tag)) {
            return new SupportRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for support_row_layout is invalid. Received: " + tag);
        }
        // This case holds the highest internal number, 38, so a new layout would take 39 and need
        // its own case.
        case  LAYOUT_TOOLBARLAYOUT: {
          if ("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP; callers get null here
    // rather than an exception.
    return null;
  }

  /**
   * Handles a layout given as several root views, using the first view's tag to identify it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-internal-number step as the single-view path, with 0 meaning unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is inspected; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known id with a tagged first view still ends at the null
      // return. The tag check above is the only way this path can throw.
      switch(localizedLayoutId) {
      }
    }
    // Result for an empty array, an unknown id, or a known id whose first view carries a tag.
    return null;
  }

  /**
   * Maps a root view's tag back to its R.layout id, the reverse of the tag checks in
   * getDataBinder. Both variant tags of a layout return the same id: "layout/pager_layout_0" and
   * "layout-h550dp/pager_layout_0" both give R.layout.pager_layout. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The boxed Integer lets a missing key show up as null, which is turned into 0 below rather
    // than unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Example: "layout/toolbar_layout_0" yields R.layout.toolbar_layout, while a string absent
    // from the map yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of the binding variable with the given BR id. An id not in the table yields
   * null, since SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: a single instance of the data binding library's base
   * adapters mapper, created new on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class's simple name is the same as this one's.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a nested class, its static block runs
   * only when convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 to 32 are filled below, each with a distinct name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Id 0 is the catch-all name used when a change notification covers every property rather
      // than a single one.
      sKeys.put(0, "_all");
      sKeys.put(1, "appInfoLabel");
      sKeys.put(2, "rateAppText");
      sKeys.put(3, "supportViewModel");
      sKeys.put(4, "versionName");
      sKeys.put(5, "premiumEndDate");
      sKeys.put(6, "subscriptionDetailYearly");
      sKeys.put(7, "uppsText");
      sKeys.put(8, "appLanguageLabel");
      sKeys.put(9, "othersViewModel");
      sKeys.put(10, "standartAccountDesc");
      sKeys.put(11, "privacyPolicyText");
      sKeys.put(12, "goPremiumText");
      sKeys.put(13, "manageSubscriptions");
      sKeys.put(14, "buttonText");
      sKeys.put(15, "contactLabel");
      sKeys.put(16, "standartAccount");
      sKeys.put(17, "aboutSubscriptionsText");
      sKeys.put(18, "playIntroText");
      // Names are case-sensitive, so viewmodel here and viewModel at id 30 are separate variables
      // with separate ids.
      sKeys.put(19, "viewmodel");
      sKeys.put(20, "newMessageText");
      sKeys.put(21, "formViewModel");
      sKeys.put(22, "staticKeys");
      sKeys.put(23, "monthlySubscription");
      sKeys.put(24, "expiredVisibility");
      sKeys.put(25, "contactUsText");
      sKeys.put(26, "languageText");
      sKeys.put(27, "categoriesViewModel");
      sKeys.put(28, "hint");
      sKeys.put(29, "premiumAccountDesc");
      sKeys.put(30, "viewModel");
      sKeys.put(31, "hasWorks");
      sKeys.put(32, "premiumAccount");
    }
  }

  /**
   * Holds the tag-to-layout table for getLayoutId, loaded the first time that method reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 42 entries: one tag for each of the 38 layouts, plus a second tag for each of the four
     * layouts with an h550dp variant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // The tag strings here must match the ones tested in getDataBinder character for character,
      // or the two directions of lookup disagree.
      sKeys.put("layout-h550dp/activity_intro_0", com.teldetro.coloringbook.R.layout.activity_intro);
      sKeys.put("layout/activity_intro_0", com.teldetro.coloringbook.R.layout.activity_intro);
      sKeys.put("layout/activity_landing_0", com.teldetro.coloringbook.R.layout.activity_landing);
      sKeys.put("layout-h550dp/activity_landing_0", com.teldetro.coloringbook.R.layout.activity_landing);
      sKeys.put("layout/activity_main_0", com.teldetro.coloringbook.R.layout.activity_main);
      sKeys.put("layout/activity_paint_0", com.teldetro.coloringbook.R.layout.activity_paint);
      sKeys.put("layout/activity_share_0", com.teldetro.coloringbook.R.layout.activity_share);
      sKeys.put("layout/add_palette_dialog_layout_0", com.teldetro.coloringbook.R.layout.add_palette_dialog_layout);
      sKeys.put("layout/add_palette_row_layout_0", com.teldetro.coloringbook.R.layout.add_palette_row_layout);
      sKeys.put("layout/categories_row_constraint_layout_0", com.teldetro.coloringbook.R.layout.categories_row_constraint_layout);
      sKeys.put("layout/categories_row_layout_0", com.teldetro.coloringbook.R.layout.categories_row_layout);
      sKeys.put("layout/category_detail_base_ad_layout_0", com.teldetro.coloringbook.R.layout.category_detail_base_ad_layout);
      sKeys.put("layout/category_detail_layout_row_0", com.teldetro.coloringbook.R.layout.category_detail_layout_row);
      sKeys.put("layout/coming_message_layout_0", com.teldetro.coloringbook.R.layout.coming_message_layout);
      sKeys.put("layout/counter_layout_0", com.teldetro.coloringbook.R.layout.counter_layout);
      sKeys.put("layout/fragment_categories_0", com.teldetro.coloringbook.R.layout.fragment_categories);
      sKeys.put("layout/fragment_category_detail_0", com.teldetro.coloringbook.R.layout.fragment_category_detail);
      sKeys.put("layout/fragment_home_0", com.teldetro.coloringbook.R.layout.fragment_home);
      sKeys.put("layout/fragment_language_0", com.teldetro.coloringbook.R.layout.fragment_language);
      sKeys.put("layout/fragment_my_works_0", com.teldetro.coloringbook.R.layout.fragment_my_works);
      sKeys.put("layout/fragment_others_0", com.teldetro.coloringbook.R.layout.fragment_others);
      sKeys.put("layout/fragment_others_constraint_layout_0", com.teldetro.coloringbook.R.layout.fragment_others_constraint_layout);
      sKeys.put("layout/fragment_pdf_0", com.teldetro.coloringbook.R.layout.fragment_pdf);
      // Both fragment_support tags point to one resource id, so getLayoutId cannot tell the
      // variants apart. Only getDataBinder, which sees the tag itself, distinguishes them.
      sKeys.put("layout-h550dp/fragment_support_0", com.teldetro.coloringbook.R.layout.fragment_support);
      sKeys.put("layout/fragment_support_0", com.teldetro.coloringbook.R.layout.fragment_support);
      sKeys.put("layout/fragment_support_form_0", com.teldetro.coloringbook.R.layout.fragment_support_form);
      sKeys.put("layout/fragment_support_messages_0", com.teldetro.coloringbook.R.layout.fragment_support_messages);
      sKeys.put("layout/language_row_layout_0", com.teldetro.coloringbook.R.layout.language_row_layout);
      sKeys.put("layout/more_category_layout_0", com.teldetro.coloringbook.R.layout.more_category_layout);
      sKeys.put("layout/outer_category_template_row_0", com.teldetro.coloringbook.R.layout.outer_category_template_row);
      sKeys.put("layout/pager_layout_0", com.teldetro.coloringbook.R.layout.pager_layout);
      sKeys.put("layout-h550dp/pager_layout_0", com.teldetro.coloringbook.R.layout.pager_layout);
      sKeys.put("layout/pager_palette_layout_0", com.teldetro.coloringbook.R.layout.pager_palette_layout);
      sKeys.put("layout/pager_palette_layout_constraint_0", com.teldetro.coloringbook.R.layout.pager_palette_layout_constraint);
      sKeys.put("layout/palette_dialog_add_color_row_layout_0", com.teldetro.coloringbook.R.layout.palette_dialog_add_color_row_layout);
      sKeys.put("layout/palette_dialog_row_layout_0", com.teldetro.coloringbook.R.layout.palette_dialog_row_layout);
      sKeys.put("layout/rate_dialog_layout_0", com.teldetro.coloringbook.R.layout.rate_dialog_layout);
      sKeys.put("layout/reward_dialog_layout_0", com.teldetro.coloringbook.R.layout.reward_dialog_layout);
      sKeys.put("layout/sent_message_layout_0", com.teldetro.coloringbook.R.layout.sent_message_layout);
      sKeys.put("layout/slider_pager_layout_0", com.teldetro.coloringbook.R.layout.slider_pager_layout);
      sKeys.put("layout/support_row_layout_0", com.teldetro.coloringbook.R.layout.support_row_layout);
      sKeys.put("layout/toolbar_layout_0", com.teldetro.coloringbook.R.layout.toolbar_layout);
    }
  }
}
