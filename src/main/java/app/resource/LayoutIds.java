package app.resource;

/**
 * Integer ids of layout resources. Every value lies between 0x7F0C0000 and 0x7F0CFFFF;
 * res/values/public.xml gives the named layout this number.
 */
public final class LayoutIds
{
    public static final int widget_floating_playing = 2131493258;
}
