package loader

/** The key that PlayerApi.createStream is asked with; nothing here reads its members. */
interface MediaPeriodId
