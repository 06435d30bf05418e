package analytics.events

/** The event's category, sent as its label (see withCategory). */
var TrackingEvent.category: String?
    get() = label
    set(value) {
        label = value
    }
