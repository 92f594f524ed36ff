package ads

/** An ad slot of a screen: the ad unit it shows. */
class AdHandle(val adUnitId: String)
