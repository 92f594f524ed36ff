package foundation

/** The handle that a slot records together with its event (see ItemInfo); nothing reads its members here. */
interface Handle2
