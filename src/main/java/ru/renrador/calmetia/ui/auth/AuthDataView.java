/*
 * Contract for auth data screens that declares no methods of its own beyond DataView.
 */
package ru.renrador.calmetia.ui.auth;

import app.calmetia.common.ItemClickListener;

import ru.renrador.calmetia.ui.DataView;

public interface AuthDataView extends DataView, ItemClickListener {
}
