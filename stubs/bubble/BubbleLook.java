// Stand-in for XPopup's bubble tail side (com.lxj.xpopup's BubbleLayout look, renamed to bubble.BubbleLook; not served).
package bubble;

public enum BubbleLook {
    TOP, BOTTOM
}
