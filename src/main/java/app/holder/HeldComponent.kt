package app.holder

/**
 * What InstanceHolder holds for the running process.
 */
interface HeldComponent
