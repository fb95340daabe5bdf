/*
 * Binds the event info tab: a SportEvent's date, its time and location line, both teams' logos and
 * names, its short status, and a centred, wrapping set of links. Every bind builds a fresh link
 * list and hands it to an EventLinkAdapter. Taps on those links go straight to onEventLinkClick.
 */
package digital.wmt.mobile.android.scgamecocks.ui.event

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.model.SportEvent
import digital.wmt.mobile.android.scgamecocks.data.rest.gson.EventLink
import digital.wmt.mobile.android.scgamecocks.databinding.EventTabDetailsBinding
import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class EventTabInfoHolder(
    private val binding: EventTabDetailsBinding,
    private val onEventLinkClick: (EventLink) -> Unit
) : WMTHolder<EventTabData>(binding) {
      private val linkAdapter = EventLinkAdapter {
            onEventLinkClick(it)
      }

      /**
       * Set once per holder. The flexbox layout lays link items out in rows, centred horizontally.
       */
      init {
            binding.listLinks.adapter = linkAdapter
            binding.listLinks.layoutManager =
                FlexboxLayoutManager(binding.root.context).apply {
                      flexDirection = FlexDirection.ROW
                      justifyContent = JustifyContent.CENTER
            }
      }

      override fun bind(item: EventTabData) {
            // Other EventTabData subclasses, or a payload that is not a SportEvent, bind nothing
            // and leave the views as last bound.
            if (item !is EventTabInfoData) return
            (item.data as? SportEvent)?.let {
                  val sport = item.sport

                  binding.tvDate.text = FormatUtils.getDate(it.date)

                  // Joins the trimmed location and the time or result text with " - ". For
                  // example, "Stadium " and "7:00 PM" give "Stadium - 7:00 PM". An empty location
                  // gives just "7:00 PM", and an empty time gives just "Stadium".
                  var location = it.location?.trim() ?: ""
                  val eventTime =
                      FormatUtils.getTimeOrResultTextForEvent(it)
                  location = if (location.isNotEmpty()) location else ""
                  if (eventTime.isNotEmpty()) {
                        if (location.isNotEmpty()) {
                                location += " - "
                        }
                        location += eventTime
                  }
                  binding.tvTimeLocation.text = location

                  // The left side always shows the app's own logo and the sport's name, which is
                  // blank when sport is null.
                  binding.ivLogoLeft.setImageResource(R.drawable.logo_light_bg)
                  binding.tvTitleLeft.text = sport?.name
                  // When opponent_team_logo is null, Glide shows logo_dark_bg instead.
                  Glide.with(binding.ivLogoRight).load(it.opponent_team_logo)
                        .fallback(R.drawable.logo_dark_bg)
                        .into(binding.ivLogoRight)
                  // The school name is preferred, and the team name is used only when it is null.
                  binding.tvTitleRight.text =
                      it.opponent_school_name ?: it.opponent_team_name
                  binding.tvShortStatus.text = it.status_short?.trim() ?: "vs"

                  // Fixed links come first, in the order Note, Stats, Buy Tickets, Results. Each
                  // is added only when its URL is non-null and not empty after trimming.
                  val list = arrayListOf<EventLink>()
                  if (it.note_url != null && it.note_url?.trim() != "") {
                        list.add(
                                EventLink(
                                        "Note",
                                        it.note_url,
                                        null,
                                        null
                                )
                        )
                  }
                  if (it.stats_url != null && it.stats_url?.trim() != "") {
                        list.add(
                                EventLink(
                                        "Stats",
                                        it.stats_url,
                                        null,
                                        null
                                )
                        )
                  }
                  if (it.tickets_url != null && it.tickets_url?.trim() != "") {
                        list.add(
                                EventLink(
                                        "Buy Tickets",
                                        it.tickets_url,
                                        null,
                                        null
                                )
                        )
                  }
                  if (it.result_url != null && it.result_url?.trim() != "") {
                        list.add(
                                EventLink(
                                        "Results",
                                        it.result_url,
                                        null,
                                        null
                                )
                        )
                  }

                  // Feed links are appended after them in the order broadcasts, event_links,
                  // mobile_links. The filter drops only links whose trimmed link is empty, so a
                  // null link is kept.
                  it.broadcasts?.let { linkData: List<EventLink> ->
                        list.addAll(linkData.filter { link -> link.link?.trim() != "" })
                  }
                  it.event_links?.let { linkData: List<EventLink> ->
                        list.addAll(linkData.filter { link -> link.link?.trim() != "" })
                  }
                  it.mobile_links?.let { linkData: List<EventLink> ->
                        list.addAll(linkData.filter { link -> link.link?.trim() != "" })
                  }
                  // Replaces the adapter's whole list, so links from a previously bound event
                  // never remain.
                  linkAdapter.setupData(list)
            }
      }
}
