package common

import nodes.DefinitionNode
import nodes.ListNode
import maps.DefinitionNodeMap

class DefinitionRegistry {
    private val nodeMap = DefinitionNodeMap()

    fun removeDefinition(definition: Marker, unused: Any?) {
        val definitionNode: DefinitionNode? = nodeMap.get(definition) as DefinitionNode?
        if (definitionNode == null) {
            // A marker with no node returns without any change.
            return
        } else {
            // next must be a ListNode, or this cast throws ClassCastException.
            val start = definitionNode.next as ListNode
            var node: ListNode = start
            // Walks the circular list back to its head without acting on the nodes.
            while (node != definitionNode) {
                node = node.nextNode
            }
            return
        }
    }
}
