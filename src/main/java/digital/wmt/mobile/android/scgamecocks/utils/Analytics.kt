/*
 * Sends Firebase Analytics events from static helpers in a companion object. The events cover
 * video start, stop and playback, screen views, push notifications, ticket, event and news
 * selections, ad and outbound clicks, and the gameday toggle. Each helper builds a Bundle of
 * parameters and logs it under a fixed event name. Most helpers take a nullable Context and
 * quietly drop the event when it is null, although the bundle is still built. The two push helpers
 * need no Context because they use the default `Firebase.analytics` instance. Free text and URLs
 * are cut to 100 characters by the private `getFirstSymbols` extension before they are logged.
 */
package digital.wmt.mobile.android.scgamecocks.utils

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.SingleNewsBlock
import digital.wmt.mobile.android.scgamecocks.data.model.SportEvent
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.TmEventGson

import kotlin.math.min

class Analytics {
    companion object {
        // Event names
        private const val EVENT_NAME_VIDEO_START = "gamecocks_plus_video_start"
        private const val EVENT_NAME_VIDEO_STOPPED = "gamecocks_plus_video_stopped"

        private const val EVENT_NAME_TOTAL_PLAYBACK_TIME =
            "gamecocks_plus_total_playback_time"

        /**
         * Callers pass these as `screenName` to the screen-view helpers, which append the app
         * name. `SCREEN_WEBVIEW` and `SCREEN_PLUS_WEBVIEW` share the same text, so in reports they
         * differ only by that appended suffix.
         */
        const val SCREEN_HOME = "Home"
        const val SCREEN_SCHEDULE = "Schedule"
        const val SCREEN_EVENT_DETAILS = "Event details"
        const val SCREEN_VIDEOS = "Videos"
        const val SCREEN_NEWS_ALL = "All news"
        const val SCREEN_TEAMS = "My teams"
        const val SCREEN_SETTINGS = "Settings"
        const val SCREEN_WEBVIEW = "News article"
        const val SCREEN_TICKETS = "Tickets"
        const val SCREEN_SPORTS = "Sports"
        const val SCREEN_NEWS_BY_SPORT = "News by sport"
        const val SCREEN_TM_ATTRACTIONS = "Buy Tickets"
        const val SCREEN_TM_TICKET_MGR = "Ticket manager"
        const val SCREEN_TOP_EVENTS = "Top events"

        const val SCREEN_PLUS_HOME = "Page Home"
        const val SCREEN_PLUS_DOWNLOADS = "Downloads"
        const val SCREEN_PLUS_EPISODE_DETAILS = "Video details"
        const val SCREEN_PLUS_LOGIN = "Auth"
        const val SCREEN_PLUS_NR = "New Releases"
        const val SCREEN_PLUS_MORE = "More"
        const val SCREEN_PLUS_PROFILE = "Profile"
        const val SCREEN_PLUS_WEBVIEW = "News article"
        const val SCREEN_PLUS_SEARCH = "Search"
        const val SCREEN_PLUS_PLAYER = "Player"
        const val SCREEN_PLUS_PODCAST = "Podcast"
        const val SCREEN_PLUS_PODCAST_PLAYER = "Podcast Player"

        // Param names
        private const val EVENT_VIDEO_PARAMS_ID = "id"
        private const val EVENT_VIDEO_PARAMS_TITLE = "title"
        private const val EVENT_VIDEO_PARAMS_DURATION = "duration"
        /**
         * `vid` may be null, and `bundleOf` then stores a null value under the id key rather than
         * leaving the key out.
         */
        fun logVideoStartEvent(vid: String?, title: String, context: Context?) {
            val bundle = bundleOf(
                EVENT_VIDEO_PARAMS_ID to vid,
                EVENT_VIDEO_PARAMS_TITLE to title
            )
            context?.let {
                FirebaseAnalytics.getInstance(it)
                    .logEvent(
                        EVENT_NAME_VIDEO_START,
                        bundle
                    )
            }
        }

        /**
         * `duration` is stored as a Long, and its unit is whatever the caller measured. Nothing is
         * logged when `context` is null.
         */
        fun logVideoStopEvent(vid: String?, title: String, duration: Long, context: Context?) {
            val bundle = bundleOf(
                EVENT_VIDEO_PARAMS_ID to vid,
                EVENT_VIDEO_PARAMS_TITLE to title,
                EVENT_VIDEO_PARAMS_DURATION to duration
            )
            context?.let {
                FirebaseAnalytics.getInstance(it)
                    .logEvent(
                        EVENT_NAME_VIDEO_STOPPED,
                        bundle
                    )
            }
        }

        /**
         * Unlike the stop event, this event carries only the id and title, and `vid` here is
         * non-null.
         */
        fun logPlayback(vid: String, title: String, context: Context?) {
            val bundle = bundleOf(
                EVENT_VIDEO_PARAMS_ID to vid,
                EVENT_VIDEO_PARAMS_TITLE to title
            )
            context?.let {
                FirebaseAnalytics.getInstance(it)
                    .logEvent(
                        EVENT_NAME_TOTAL_PLAYBACK_TIME,
                        bundle
                    )
            }
        }
        /**
         * Appends " | " and the `app_name` string resource, so "Home" becomes "Home | <app name>".
         * It then delegates to the non-null-Context overload.
         */
        fun screenOpened(screenName: String, context: Context?, screenClass: String? = null) {
            context?.let {
                screenOpened("$screenName | ${it.getString(R.string.app_name)}", screenClass, it)
            }
        }

        /**
         * Same as `screenOpened`, but the suffix comes from `app_name_plus`.
         */
        fun screenPlusOpened(screenName: String, context: Context?, screenClass: String? = null) {
            context?.let {
                screenOpened("$screenName | ${it.getString(R.string.app_name_plus)}",
                    screenClass,
                    it
                )
            }
        }

        /**
         * This is the shared worker for both suffixing helpers. `screenClass` has a default but
         * comes before the required `context`, so it can be left out only when `context` is passed
         * by name.
         */
        fun screenOpened(
            screenNameWithPlatform: String,
            screenClass: String? = null,
            context: Context
        ) {
                val bundle = Bundle()
                // The screen name is logged as given; any platform suffix must already be in it.
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenNameWithPlatform)
                // The screen-class key is added only when a class is supplied, so a null class
                // leaves it out entirely.
                screenClass?.let {
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
                }
                FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }

        /**
         * Unlike `screenOpened`, the screen name is not suffixed here. `email` has no default, so
         * callers that skip `screenClass` must name it.
         */
        fun paidScreenOpened(
            screenName: String,
            context: Context?,
            screenClass: String? = null,
            email: String?
        ) {
            context?.let {
                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                    // `paid_user_id` is added only for a non-null email; otherwise the event looks
                    // like an ordinary screen view.
                    if (email != null) {
                        bundle.putString("paid_user_id", email)
                    }
                    screenClass?.let {
                        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
                    }
                    FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            }
        }

        /**
         * A null uuid is logged as an empty string and a null title as "not_set", so both keys are
         * always present.
         */
        fun pushOpened(pushUuid: String?, title: String?) {
                val bundle = Bundle()
                bundle.putString("id", pushUuid ?: "")
                bundle.putString("title", title ?: "not_set")
                Firebase.analytics.logEvent("push_notification_opened", bundle)
        }

        /**
         * This mirrors `pushOpened` field for field; only the event name differs.
         */
        fun pushReceived(pushUuid: String?, title: String?) {
                val bundle = Bundle()
                bundle.putString("id", pushUuid ?: "")
                bundle.putString("title", title ?: "not_set")
                Firebase.analytics.logEvent("push_notification_received", bundle)
        }

        fun buyTickets(event: TmEventGson, context: Context?) {
                val bundle = Bundle()
                // `toString` turns the id into text, so a null id becomes the text "null", not an
                // empty value.
                bundle.putString("event_id", event.id.toString())
                // A name or URL that is null, or that makes truncation fail, is logged as an empty
                // string.
                bundle.putString("event_name", event.name?.getFirstSymbols(100) ?: "")
                bundle.putString("link", event.url?.getFirstSymbols(100) ?: "")
                context?.let {
                    FirebaseAnalytics.getInstance(it)
                        .logEvent("buy_tickets_for_event", bundle)
                }
        }

        fun selectEvent(event: SportEvent, context: Context?) {
                val bundle = Bundle()
                // Only the id and the name (cut to 100 characters) are sent; the event carries no
                // link key.
                bundle.putString("event_id", event.eventId.toString())
                bundle.putString("event_name", event.name?.getFirstSymbols(100) ?: "")
                context?.let {
                    FirebaseAnalytics.getInstance(it)
                        .logEvent("event_view_opened", bundle)
                }
        }

        fun selectNews(news: SingleNewsBlock, context: Context?) {
                val bundle = Bundle()
                // The news id is stringified, while the title and URL are each cut to 100
                // characters, with null giving "".
                bundle.putString("id", news.newsId.toString())
                bundle.putString("title", news.newsTitle?.getFirstSymbols(100) ?: "")
                bundle.putString("link", news.newsUrl?.getFirstSymbols(100) ?: "")
                context?.let {
                    FirebaseAnalytics.getInstance(it)
                        .logEvent("news_opened", bundle)
                }
        }

        fun adClick(url: String, context: Context?) {
                val bundle = Bundle()
                // `url` is non-null here, so only the 100-character cut applies.
                bundle.putString("ad_url", url.getFirstSymbols(100))
                context?.let {
                    FirebaseAnalytics.getInstance(it)
                        .logEvent("ad_opened", bundle)
                }
        }

        fun outboundClick(url: String, title: String?, context: Context?) {
                val bundle = Bundle()
                bundle.putString("click_url", url.getFirstSymbols(100))
                // A null page title becomes an empty string, while the click URL is always
                // present.
                bundle.putString("page_title", title?.getFirstSymbols(100) ?: "")
                context?.let {
                    FirebaseAnalytics.getInstance(it)
                        .logEvent("outbound_click", bundle)
                }
        }

        /**
         * Logs the event with a null bundle, so it carries no parameters, and the event name does
         * not say on or off.
         */
        fun gamedayToggleOn(context: Context?) {
                context?.let {
                    FirebaseAnalytics.getInstance(it)
                        .logEvent("gameday_toggle", null)
                }
        }

        // Returns at most [count] leading characters, or an empty string on failure
        private fun String.getFirstSymbols(count: Int): String =
            try {
                // The end index is capped at `length`. For example, a 250-character string with
                // count 100 gives characters 0 to 99, while a 40-character string is returned
                // whole. A negative count makes `substring` throw.
                substring(startIndex = 0, endIndex = min(a = length, b = count))
            } catch (e: java.lang.Exception) {
                // The trace is printed and "" is returned, so the caller still logs its event.
                e.printStackTrace()
                ""
            }
    }
}
