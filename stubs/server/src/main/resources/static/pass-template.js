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
