package ru.renrador.calmetia;

/** Drawable resources used by app.gallery. */
public final class Drawables {
    public static final int photoPlaceholder = R.drawable.photo_placeholder;
}
