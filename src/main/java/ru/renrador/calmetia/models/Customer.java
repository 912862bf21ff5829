package ru.renrador.calmetia.models;

import java.util.List;

/**
 * Generic over the part type, so implementations can return their own CustomerPart subtype.
 */
public interface Customer<T extends CustomerPart> {
    String getCustomerName();
    int    getCustomerNumber();
    String getCustomerPhone();
    String getCustomerTitle();
    String getCustomerUid();
    CustomerRole getMyalarmRole();
    String       getMyalarmUserId();
    List<T>      getParts();
    Boolean      getVirtualPanicButton();
}
