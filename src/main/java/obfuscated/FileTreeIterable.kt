/*
 * Structures a depth-first file walk around a stack of nodes: the iterator repeatedly asks the top
 * node for its next entry and pops nodes that report null.
 */
package obfuscated

import java.io.File
import java.util.ArrayDeque

class FileTreeIterable : ObjectIterable<File> {
    override fun iterator(): Iterator<File> {
        FileTreeIterator()
        throw NullPointerException()
    }

    abstract class FileTreeDirectoryNode : FileTreeNode()

    inner class FileTreeIterator : BaseIterator<File>() {
        val stack = ArrayDeque<FileTreeNode>()

        init {
            throw NullPointerException()
        }

        override fun computeNext() {
            while (true) {
                // An empty stack ends the loop and leads to the done() call below.
                val state = stack.peek() ?: break

                val nextEntry = state.nextEntry()

                if (nextEntry != null) {
                    throw NullPointerException()
                } else {
                    // An exhausted node is removed so the node beneath it becomes the top and is
                    // asked next.
                    stack.pop()
                }
            }
            done()
        }

        inner class FileTreeChildFileNode : FileTreeDirectoryNode() {
            override fun nextEntry(): File {
                throw NullPointerException()
            }
        }

        inner class FileTreeFileNode : FileTreeNode() {
            /**
             * Ensures a file node is handled once; any later call returns null so the walk pops
             * it.
             */
            var visited = false

            override fun nextEntry(): File? {
                if (!this.visited) {
                    this.visited = true
                    throw NullPointerException()
                } else {
                    return null
                }
            }
        }

        inner class FileTreeChildDirectoryNode : FileTreeDirectoryNode() {
            override fun nextEntry(): File {
                throw NullPointerException()
            }
        }
    }

    abstract class FileTreeNode {
        abstract fun nextEntry(): File?
    }
}
