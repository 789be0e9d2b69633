package com.google.android.material.navigation;

// Stand-in for a getter Material 1.4.0 lacks: NavigationView keeps its item-selected listener
// package-private.
public final class NavigationListeners {
    public static NavigationView.OnNavigationItemSelectedListener of(NavigationView view) {
        return view.listener;
    }
}
