// Stand-in for q.rorbin.badgeview.Badge (not served): the badge calls the app chains.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View target);

    /** 0 hides the badge; a negative number shows a plain dot. */
    Badge setBadgeNumber(int badgeNumber);

    int getBadgeNumber();

    /** Distance of the badge from the target's top-right corner, in dp when isDpValue, else in pixels. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
