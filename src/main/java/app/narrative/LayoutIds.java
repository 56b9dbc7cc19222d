/*
 * Static int fields, one per layout name, each with a distinct value. They are not final, so they
 * are not compile-time constants: callers read them at run time, cannot use them as switch case
 * labels, and any code may reassign them.
 */
package app.narrative;

public abstract class LayoutIds {
    public static int explore_story_element_intro_item = 2131493022;
    public static int narrative_intro_item = 2131493122;
    public static int narrative_related_stories_item = 2131493123;
    public static int narrative_related_story_carousel_item = 2131493124;
    public static int narrative_text_backdrop_item = 2131493125;
    public static int narrative_text_item = 2131493126;
    public static int narrative_text_with_image_backdrop_item = 2131493127;
    public static int narrative_text_with_image_item = 2131493128;
    public static int publisher_view = 2131493195;
    public static int related_story_list_teaser_item = 2131493199;
    public static int story_content_fragment = 2131493238;
    public static int story_element_intro_backdrop_item = 2131493239;
}
