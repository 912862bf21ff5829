package ru.renrador.calmetia;

/** Color resources used by the task object screen. */
public final class Colors {
    public static final int divider = R.color.divider;
}
