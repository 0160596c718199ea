// Stand-in for the bottom-navigation-bar library's scroll behaviour (com.ashokvarma, not served): the measured bar
// height it keeps.
package com.ashokvarma.bottomnavigation.behaviour;

public class BottomVerticalScrollBehavior {
    public int d;
}
