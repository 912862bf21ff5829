/*
 * Binds the keyboard layout: ten digit keys, each a LinearLayout with its own label TextView, a
 * clear key with its frame and text, and an inner layout with the id keyboard. Unlike the other
 * bindings, the root is the caller's container, not a view from the layout. inflate adds the
 * layout's views to that container, then binds the container. bind runs twenty-four lookups in a
 * fixed order and builds the binding only when all succeed. Otherwise it throws naming the first
 * id not found, so every public field is set on any returned instance.
 */
package ru.renrador.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renrador.calmetia.R;

public final class KeyboardBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was given, not a view defined by the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flKeyClear;

  @NonNull
  public final LinearLayout key0;

  @NonNull
  public final LinearLayout key1;

  @NonNull
  public final LinearLayout key2;

  @NonNull
  public final LinearLayout key3;

  @NonNull
  public final LinearLayout key4;

  @NonNull
  public final LinearLayout key5;

  @NonNull
  public final LinearLayout key6;

  @NonNull
  public final LinearLayout key7;

  @NonNull
  public final LinearLayout key8;

  @NonNull
  public final LinearLayout key9;

  @NonNull
  public final LinearLayout keyClear;

  /**
   * A child of the root with the id keyboard, distinct from getRoot.
   */
  @NonNull
  public final LinearLayout keyboard;

  @NonNull
  public final TextView tvClearCode;

  @NonNull
  public final TextView tvKey0;

  @NonNull
  public final TextView tvKey1;

  @NonNull
  public final TextView tvKey2;

  @NonNull
  public final TextView tvKey3;

  @NonNull
  public final TextView tvKey4;

  @NonNull
  public final TextView tvKey5;

  @NonNull
  public final TextView tvKey6;

  @NonNull
  public final TextView tvKey7;

  @NonNull
  public final TextView tvKey8;

  @NonNull
  public final TextView tvKey9;

  private KeyboardBinding(@NonNull View rootView, @NonNull FrameLayout flKeyClear,
      @NonNull LinearLayout key0, @NonNull LinearLayout key1, @NonNull LinearLayout key2,
      @NonNull LinearLayout key3, @NonNull LinearLayout key4, @NonNull LinearLayout key5,
      @NonNull LinearLayout key6, @NonNull LinearLayout key7, @NonNull LinearLayout key8,
      @NonNull LinearLayout key9, @NonNull LinearLayout keyClear, @NonNull LinearLayout keyboard,
      @NonNull TextView tvClearCode, @NonNull TextView tvKey0, @NonNull TextView tvKey1,
      @NonNull TextView tvKey2, @NonNull TextView tvKey3, @NonNull TextView tvKey4,
      @NonNull TextView tvKey5, @NonNull TextView tvKey6, @NonNull TextView tvKey7,
      @NonNull TextView tvKey8, @NonNull TextView tvKey9) {
    this.rootView = rootView;
    this.flKeyClear = flKeyClear;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyClear = keyClear;
    this.keyboard = keyboard;
    this.tvClearCode = tvClearCode;
    this.tvKey0 = tvKey0;
    this.tvKey1 = tvKey1;
    this.tvKey2 = tvKey2;
    this.tvKey3 = tvKey3;
    this.tvKey4 = tvKey4;
    this.tvKey5 = tvKey5;
    this.tvKey6 = tvKey6;
    this.tvKey7 = tvKey7;
    this.tvKey8 = tvKey8;
    this.tvKey9 = tvKey9;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload; it needs a parent, since the views are attached to it and the
   * parent becomes the root.
   */
  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a clear message, as the two-argument inflate call would otherwise
    // get null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent. The layout cannot be built
    // without a container.
    inflater.inflate(R.layout.keyboard, parent);
    // The lookups search everything under parent. If parent already holds views with these ids,
    // for example from an earlier inflate into the same container, the earlier matches in child
    // order are bound.
    return bind(parent);
  }

  @NonNull
  public static KeyboardBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Ids are searched in the order fl_key_clear, key0 to key9, key_clear, keyboard,
    // tv_clear_code, then tv_key0 to tv_key9. For example, if both key3 and tv_key7 are absent,
    // the error names key3 and tv_key7 is never looked up.
    missingId: {
      // findChildViewById searches the root's children and returns null for a root that is not a
      // ViewGroup. Binding a leaf view therefore always fails on this first id.
      id = R.id.fl_key_clear;
      FrameLayout flKeyClear = ViewBindings.findChildViewById(rootView, id);
      if (flKeyClear == null) {
        break missingId;
      }

      id = R.id.key0;
      LinearLayout key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key1;
      LinearLayout key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key2;
      LinearLayout key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      LinearLayout key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      LinearLayout key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      LinearLayout key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      LinearLayout key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      LinearLayout key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      LinearLayout key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      LinearLayout key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.key_clear;
      LinearLayout keyClear = ViewBindings.findChildViewById(rootView, id);
      if (keyClear == null) {
        break missingId;
      }

      id = R.id.keyboard;
      LinearLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.tv_clear_code;
      TextView tvClearCode = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCode == null) {
        break missingId;
      }

      id = R.id.tv_key0;
      TextView tvKey0 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey0 == null) {
        break missingId;
      }

      id = R.id.tv_key1;
      TextView tvKey1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey1 == null) {
        break missingId;
      }

      id = R.id.tv_key2;
      TextView tvKey2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey2 == null) {
        break missingId;
      }

      id = R.id.tv_key3;
      TextView tvKey3 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey3 == null) {
        break missingId;
      }

      id = R.id.tv_key4;
      TextView tvKey4 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey4 == null) {
        break missingId;
      }

      id = R.id.tv_key5;
      TextView tvKey5 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey5 == null) {
        break missingId;
      }

      id = R.id.tv_key6;
      TextView tvKey6 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey6 == null) {
        break missingId;
      }

      id = R.id.tv_key7;
      TextView tvKey7 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey7 == null) {
        break missingId;
      }

      id = R.id.tv_key8;
      TextView tvKey8 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey8 == null) {
        break missingId;
      }

      id = R.id.tv_key9;
      TextView tvKey9 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey9 == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View. The arguments must follow the
      // constructor's order exactly, because many adjacent ones share a type and a swap would
      // still compile.
      return new KeyboardBinding(rootView, flKeyClear, key0, key1, key2, key3, key4, key5, key6,
          key7, key8, key9, keyClear, keyboard, tvClearCode, tvKey0, tvKey1, tvKey2, tvKey3, tvKey4,
          tvKey5, tvKey6, tvKey7, tvKey8, tvKey9);
    }
    // id holds the lookup that returned null; getResourceName gives its package:id/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
