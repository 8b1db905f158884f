// Stand-in for the decay-spec side of the animation spec merged into app.state.SharedStateHolder
// (its decayVelocity); only a marker, nothing calls through it.
package app.support

interface Capability
