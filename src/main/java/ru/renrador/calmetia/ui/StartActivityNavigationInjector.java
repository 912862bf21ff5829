package ru.renrador.calmetia.ui;

import app.calmetia.util.FragmentNavigator;

public abstract class StartActivityNavigationInjector {
    /**
     * Takes any BaseActivity because the navigation field is declared there; it overwrites any
     * earlier value without checks.
     */
    public static void setNavigation(BaseActivity injectedClass, FragmentNavigator navigation) {
        injectedClass.navigation = navigation;
    }
}
