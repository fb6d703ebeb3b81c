// Stand-in for the topics result types of androidx.privacysandbox.ads (the served 1.0 has no encrypted
// topics): plain holders of what the platform response carries.
package x0

class TopicItem(val taxonomyVersion: Long, val modelVersion: Long, val topicId: Int)

class EncryptedTopicItem(val keyIdentifier: String, val encryptedTopic: ByteArray, val encapsulatedKey: ByteArray)

class TopicsResult(val topics: List<TopicItem>, val encryptedTopics: List<EncryptedTopicItem>)
