package ce

/** Entry point of the retained (activity-scoped) component builder. */
interface c_2
