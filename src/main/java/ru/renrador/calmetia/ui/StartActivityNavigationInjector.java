/*
 * Sets the navigation field on any BaseActivity, not only StartActivity, and replaces its current
 * value.
 */
package ru.renrador.calmetia.ui;

import ru.renrador.calmetia.util.Navigation;

public abstract class StartActivityNavigationInjector {
    public static void setNavigation(BaseActivity injectedClass, Navigation navigation) {
        injectedClass.navigation = navigation;
    }
}
