@file:AnnotationD

package obfuscated

/** 默认过渡动画规范 */
val defaultTransition = TransitionSpec(15, TransitionEasing.DEFAULT, 2)
