// Stand-in for Firebase Remote Config (not served): ConfigUpdate, the keys that a real-time update
// changed.
package a9

class o_2(@JvmField val updatedKeys: Set<String>)
