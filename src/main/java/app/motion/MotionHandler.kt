/*
 * Makes gestures.MotionHandler reachable as MotionHandler in app.motion.
 */
package app.motion

typealias MotionHandler = gestures.MotionHandler
