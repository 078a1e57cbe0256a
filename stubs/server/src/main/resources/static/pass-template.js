// Stand-in for the script of a visual pass template (the app's own backend serves it as the
// template's JS library). The app calls initialize(user, passes, eventUuid) once the page has
// loaded and indicateActivation(...) once the passes are activated; the page reports the rider's
// choice by going to pass_action|activated or pass_action|dismissed, which the app intercepts.
function initialize(user, passes, eventUuid) {
  var list = typeof passes === 'string' ? JSON.parse(passes) : passes;
  var el = document.getElementById('ticket');
  el.textContent = list.map(function (p) { return p.label_name; }).join(' + ');
  var usable = list.some(function (p) { return p.status === 'USABLE'; });
  if (usable) {
    el.appendChild(control('Activate', 'activated'));
    el.appendChild(control('Close', 'dismissed'));
  }
}

function control(label, action) {
  var button = document.createElement('button');
  button.id = action;
  button.textContent = label;
  button.onclick = function () {
    window.location.href = 'pass_action|' + action;
  };
  return button;
}

// Called with the V3 (template version 1) or the passes and an animation image (version 2): the
// activated ticket's animated face replaces the controls.
function indicateActivation() {
  renderTicket(document.getElementById('ticket'));
}

function renderTicket(el) {
  var colors = ['#1565C0', '#FFFFFF'], i = 0;
  el.style.height = '100%';
  el.style.font = 'bold 24px sans-serif';
  el.style.textAlign = 'center';
  function tick() {
    el.style.background = colors[i % 2];
    el.style.color = colors[(i + 1) % 2];
    el.textContent = new Date().toLocaleTimeString();
    i++;
  }
  tick();
  setInterval(tick, 1000);
}
