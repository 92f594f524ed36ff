/*
 * An ArrayList of stage elements that, after add, remove or clear, publishes a new snapshot list
 * to the owner's elementsState. Observers therefore receive a distinct list object each time
 * rather than this mutable list.
 */
package app.stage

class ElementList(private val owner: ElementsHolder) : MutableList<StageElement>, ArrayList<StageElement>() {
    override fun add(element: StageElement): Boolean {
        return addElement(element)
    }



    override fun clear() {
        super.clear()
        owner.elementsState.value = ArrayList()
    }

    override fun contains(element: StageElement): Boolean {
        return super.contains(element)
    }

    fun addElement(element: StageElement): Boolean {
        val add = super.add(element)
        // Copies the current contents into a fresh ArrayList so the state value never aliases this
        // list; remove does the same after removing.
        owner.elementsState.value = ArrayList<StageElement>().apply { addAll(this@ElementList) }
        return add
    }

    override fun indexOf(element: StageElement): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: StageElement): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: StageElement): Boolean {
        val remove = super.remove(element)
        owner.elementsState.value = ArrayList<StageElement>().apply { addAll(this@ElementList) }
        return remove
    }
}
