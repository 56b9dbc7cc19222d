/*
 * Data binding mapper for the story feature: it turns a layout resource id plus an inflated view,
 * or views, into the matching binding class. A layout id is first translated through layoutIds
 * into a local index from 1 to 12. The root view's tag string then picks the exact binding.
 * narrative_intro_item and narrative_text_with_image_item each have a default and a w600dp
 * variant, and each variant has its own binding class. getLayoutId runs in the reverse direction,
 * from tag to resource id, through layoutIdMap.
 */
package com.teldevo.feature.story;

import feature.story.databinding.ExploreStoryElementIntroItemBindingImpl;
import feature.story.databinding.IntroStoryItemBindingImpl;
import feature.story.databinding.NarrativeIntroItemBindingImpl;
import feature.story.databinding.NarrativeTextBindingImpl;
import feature.story.databinding.NarrativeTextWithImageBackdropItemBindingImpl;
import feature.story.databinding.NarrativeTextWithImageItemBindingImpl;
import feature.story.databinding.PublisherViewBindingImpl;
import feature.story.databinding.RelatedStoriesItemBindingImpl;
import feature.story.databinding.RelatedStoryCarouselItemBindingImpl;
import feature.story.databinding.RelatedStoryListTeaserItemBindingImpl;
import feature.story.databinding.StoryContentFragmentBindingImpl;
import storybindings.StoryElementIntroBackdropItemBindingImpl;
import feature.story.databinding.TextBackdropItemBindingImpl;
import feature.story.databinding.TextWithImageElementBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.narrative.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled by the static block at the end of the class. A resource id not listed there maps to
     * 0, and both getDataBinder methods return null for 0.
     */
    private static final SparseIntArray layoutIds;

    /**
     * Names of the binding variable ids known to this mapper, loaded on the first
     * convertBrIdToString call.
     */
    private static abstract class BrIdLookup {
        static final SparseArray brIdNames = new SparseArray(4);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "isCompact");
            brIdNames.put(2, "narrative");
            brIdNames.put(3, "publisher");
        }
    }

    /**
     * Tag-to-resource-id table for getLayoutId. It holds 14 entries for 12 layouts because each
     * w600dp variant shares its layout's resource id.
     */
    private static abstract class LayoutIdLookup {
        static final HashMap layoutIdMap = new HashMap(14);

        static {
            layoutIdMap.put("layout/explore_story_element_intro_item_0", Integer.valueOf(LayoutIds.explore_story_element_intro_item));
            // Both narrative_intro_item tags map to the same resource id, so getLayoutId cannot
            // tell them apart; getDataBinder separates them by the tag itself.
            layoutIdMap.put("layout-w600dp/narrative_intro_item_0", Integer.valueOf(LayoutIds.narrative_intro_item));
            layoutIdMap.put("layout/narrative_intro_item_0", Integer.valueOf(LayoutIds.narrative_intro_item));
            layoutIdMap.put("layout/narrative_related_stories_item_0", Integer.valueOf(LayoutIds.narrative_related_stories_item));
            layoutIdMap.put("layout/narrative_related_story_carousel_item_0", Integer.valueOf(LayoutIds.narrative_related_story_carousel_item));
            layoutIdMap.put("layout/narrative_text_backdrop_item_0", Integer.valueOf(LayoutIds.narrative_text_backdrop_item));
            layoutIdMap.put("layout/narrative_text_item_0", Integer.valueOf(LayoutIds.narrative_text_item));
            layoutIdMap.put("layout/narrative_text_with_image_backdrop_item_0", Integer.valueOf(LayoutIds.narrative_text_with_image_backdrop_item));
            layoutIdMap.put("layout/narrative_text_with_image_item_0", Integer.valueOf(LayoutIds.narrative_text_with_image_item));
            layoutIdMap.put("layout-w600dp/narrative_text_with_image_item_0", Integer.valueOf(LayoutIds.narrative_text_with_image_item));
            layoutIdMap.put("layout/publisher_view_0", Integer.valueOf(LayoutIds.publisher_view));
            layoutIdMap.put("layout/related_story_list_teaser_item_0", Integer.valueOf(LayoutIds.related_story_list_teaser_item));
            layoutIdMap.put("layout/story_content_fragment_0", Integer.valueOf(LayoutIds.story_content_fragment));
            layoutIdMap.put("layout/story_element_intro_backdrop_item_0", Integer.valueOf(LayoutIds.story_element_intro_backdrop_item));
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Example: LayoutIds.narrative_text_item yields 6. Any unregistered id yields 0, and the
        // method returns null so that the layout is left to other mappers.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A registered layout whose root view has no tag cannot be matched to a variant, so this
        // throws instead of returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only its own layout's tag or tags. Any other tag throws
        // IllegalArgumentException naming the layout and the tag that was received.
        switch (localizedLayoutId) {
            case 1:
                if ("layout/explore_story_element_intro_item_0".equals(tag)) {
                    return new ExploreStoryElementIntroItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for explore_story_element_intro_item is invalid. Received: " + tag);
            case 2:
                // One local index, two binding classes: the tag decides whether the w600dp or the
                // default binding wraps the view.
                if ("layout-w600dp/narrative_intro_item_0".equals(tag)) {
                    return new IntroStoryItemBindingImpl(dataBindingComponent, view);
                }
                if ("layout/narrative_intro_item_0".equals(tag)) {
                    return new NarrativeIntroItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for narrative_intro_item is invalid. Received: " + tag);
            case 3:
                if ("layout/narrative_related_stories_item_0".equals(tag)) {
                    return new RelatedStoriesItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for narrative_related_stories_item is invalid. Received: " + tag);
            case 4:
                if ("layout/narrative_related_story_carousel_item_0".equals(tag)) {
                    return new RelatedStoryCarouselItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for narrative_related_story_carousel_item is invalid. Received: " + tag);
            case 5:
                if ("layout/narrative_text_backdrop_item_0".equals(tag)) {
                    return new TextBackdropItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for narrative_text_backdrop_item is invalid. Received: " + tag);
            case 6:
                if ("layout/narrative_text_item_0".equals(tag)) {
                    return new NarrativeTextBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for narrative_text_item is invalid. Received: " + tag);
            case 7:
                if ("layout/narrative_text_with_image_backdrop_item_0".equals(tag)) {
                    return new NarrativeTextWithImageBackdropItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for narrative_text_with_image_backdrop_item is invalid. Received: " + tag);
            case 8:
                // Here the default tag is tested before the w600dp one. The order has no effect,
                // because a tag can equal at most one of the strings.
                if ("layout/narrative_text_with_image_item_0".equals(tag)) {
                    return new NarrativeTextWithImageItemBindingImpl(dataBindingComponent, view);
                }
                if ("layout-w600dp/narrative_text_with_image_item_0".equals(tag)) {
                    return new TextWithImageElementBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for narrative_text_with_image_item is invalid. Received: " + tag);
            case 9:
                if ("layout/publisher_view_0".equals(tag)) {
                    // publisher_view's binding takes a view array, so the single root view is
                    // wrapped in a one-element array. It is the only layout that the View[]
                    // overload below also handles.
                    return new PublisherViewBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for publisher_view is invalid. Received: " + tag);
            case 10:
                if ("layout/related_story_list_teaser_item_0".equals(tag)) {
                    return new RelatedStoryListTeaserItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for related_story_list_teaser_item is invalid. Received: " + tag);
            case 11:
                if ("layout/story_content_fragment_0".equals(tag)) {
                    return new StoryContentFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for story_content_fragment is invalid. Received: " + tag);
            case 12:
                if ("layout/story_element_intro_backdrop_item_0".equals(tag)) {
                    return new StoryElementIntroBackdropItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for story_element_intro_backdrop_item is invalid. Received: " + tag);
            default:
                // Covers any index outside 1 to 12 and returns null, as for an unregistered
                // layout.
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Null and empty arrays return early, so views[0] below always exists.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // Only the first view's tag is read; it identifies the layout for the whole group.
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (localizedLayoutId == 9) {
            if ("layout/publisher_view_0".equals(tag)) {
                return new PublisherViewBindingImpl(dataBindingComponent, views);
            }
            throw new IllegalArgumentException("The tag for publisher_view is invalid. Received: " + tag);
        } else {
            return null;
        }
    }

    @Override
    public List collectDependencies() {
        // Unlike the shared feature mapper, this list also includes com.teldevo.feature.shared's
        // mapper, so lookups can reach that module too.
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.teldevo.feature.shared.DataBinderMapperImpl());
        arrayList.add(new com.teldevo.shared.common.DataBinderMapperImpl());
        arrayList.add(new com.teldevo.shared.view.android.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The known ids are 0 to 3, and any other id returns null. Example: 2 gives "narrative".
        return (String) BrIdLookup.brIdNames.get(localId);
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Example: "layout-w600dp/narrative_text_with_image_item_0" returns
        // LayoutIds.narrative_text_with_image_item, and an unknown tag returns 0.
        Integer layoutId = (Integer) LayoutIdLookup.layoutIdMap.get(tag);
        return layoutId != null ? layoutId.intValue() : 0;
    }

    // Maps each layout resource id to its binding index used in getDataBinder
    static {
        // Sized for the 12 layouts. The index values written here are the case labels in
        // getDataBinder, so adding a layout needs an entry here, a matching case there and its
        // tags in layoutIdMap.
        SparseIntArray sparseIntArray = new SparseIntArray(12);
        // Assigned before the puts; the later puts go through the field, which refers to this same
        // array.
        layoutIds = sparseIntArray;
        sparseIntArray.put(LayoutIds.explore_story_element_intro_item, 1);
        layoutIds.put(LayoutIds.narrative_intro_item, 2);
        layoutIds.put(LayoutIds.narrative_related_stories_item, 3);
        layoutIds.put(LayoutIds.narrative_related_story_carousel_item, 4);
        layoutIds.put(LayoutIds.narrative_text_backdrop_item, 5);
        layoutIds.put(LayoutIds.narrative_text_item, 6);
        layoutIds.put(LayoutIds.narrative_text_with_image_backdrop_item, 7);
        layoutIds.put(LayoutIds.narrative_text_with_image_item, 8);
        // Index 9 is also the value the View[] overload checks, so renumbering publisher_view
        // means updating both getDataBinder methods.
        layoutIds.put(LayoutIds.publisher_view, 9);
        layoutIds.put(LayoutIds.related_story_list_teaser_item, 10);
        layoutIds.put(LayoutIds.story_content_fragment, 11);
        layoutIds.put(LayoutIds.story_element_intro_backdrop_item, 12);
    }
}
