/*
 * Handles taps on the about screen's rows, where the position fixed at construction picks the
 * action. Positions 0 to 2 open an external profile page through ACTION_VIEW and show a short
 * toast. Positions 3 and 4 pass the tapped view to the activity's rateApp and reportProblem. Every
 * other position, including negative ones, opens the privacy policy.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lantanix.aldhikr.walduea.albadr.AboutActivity;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Fixed per listener, so each row needs its own instance; the view passed to onClick is never
     * used to pick the action.
     */
    public final int position;
    public final AboutActivity activity;
    public AboutClickListener(AboutActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://wwww.facebook.com/examplestudio"));
                // startActivity throws ActivityNotFoundException when no app handles the link, and
                // then the toast below is not shown.
                activity.startActivity(intent);
                Toast.makeText(activity.getApplicationContext(),
                        "\u062a\u0627\u0628\u0639\u0646\u0627 \u0639\u0644\u0649 \u0641\u064a\u0633\u0628\u0648\u0643",
                        Toast.LENGTH_SHORT).show();
                break;
            }

            case 1: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.linkedin.com/in/examplestudio"));
                activity.startActivity(intent);
                Toast.makeText(activity.getApplicationContext(),
                        "\u062a\u0627\u0628\u0639\u0646\u0627 \u0639\u0644\u0649 \u0644\u064a\u0646\u0643\u062f\u0625\u0646",
                        Toast.LENGTH_SHORT).show();
                break;
            }
            case 2: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.instagram.com/examplestudio"));
                activity.startActivity(intent);
                Toast.makeText(activity.getApplicationContext(),
                        "\u062a\u0627\u0628\u0639\u0646\u0627 \u0639\u0644\u0649 \u0627\u0646\u0633\u062a\u063a\u0631\u0627\u0645",
                        Toast.LENGTH_SHORT).show();
                break;
            }

            case 3:
                activity.rateApp(view);
                break;

            case 4:
                activity.reportProblem(view);
                break;
            // The default catches 5 and any position outside 0 to 4, so such a position still
            // opens the privacy policy rather than doing nothing.
            default:
                activity.privacyPolicy(view);
                break;
        }
    }
}
